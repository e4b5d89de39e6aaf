/*
 * Binds the views of the roadmap_v2_timeline_item_pt_step_view layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves each required child by id in a fixed order and calls the
 * private constructor only when all of them are found. As a result, an instance always holds every
 * view, including the nested note list wrapped in its own binding. A layout lacking one of these
 * views fails inside bind with that view's resource name, rather than later with a null field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout;

/**
 * No field changes after construction, and the constructor is reachable only through bind, so a
 * binding exists only after every lookup has succeeded.
 */
public final class RoadmapV2TimelineItemPtStepViewBinding implements ViewBinding {
  /**
   * Holds the same object as layoutTimelineStepRoot, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub attendanceLayout;

  @NonNull
  public final LinearLayout endStepHeaderLayout;

  @NonNull
  public final TextView endStepHeaderTitle;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final LinearLayout linearLayoutStep;

  @NonNull
  public final ImageView modeIcon;

  /**
   * Holds a binding for the note list subtree rather than a bare view, so callers reach the list's
   * children through this object.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final TimelineDisruptionsLayout stepAlertTrafficLayout;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final TextView stepMobilityFacilities;

  @NonNull
  public final TextView stepMode;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final LinearLayout timelineStepMissionCodeLayout;

  @NonNull
  public final LinearLayout timelineStepNextDepartureLayout;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Performs no checks of its own; the non-null contract rests on bind having resolved every
   * argument first.
   */
  private RoadmapV2TimelineItemPtStepViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub attendanceLayout, @NonNull LinearLayout endStepHeaderLayout,
      @NonNull TextView endStepHeaderTitle, @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RelativeLayout layoutTimelineStepRoot, @NonNull ImageView lineIcon,
      @NonNull LinearLayout linearLayoutStep, @NonNull ImageView modeIcon,
      @NonNull RoadmapNoteListBinding notes, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar primaryProgress,
      @NonNull TimelineDisruptionsLayout stepAlertTrafficLayout, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull TextView stepMobilityFacilities, @NonNull TextView stepMode,
      @NonNull ImageView stepOverflow, @NonNull TextView stepSubtitle, @NonNull TextView stepTitle,
      @NonNull LinearLayout timelineStepMissionCodeLayout,
      @NonNull LinearLayout timelineStepNextDepartureLayout,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.endStepHeaderLayout = endStepHeaderLayout;
    this.endStepHeaderTitle = endStepHeaderTitle;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.lineIcon = lineIcon;
    this.linearLayoutStep = linearLayoutStep;
    this.modeIcon = modeIcon;
    this.notes = notes;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.stepAlertTrafficLayout = stepAlertTrafficLayout;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepMode = stepMode;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
    this.timelineStepMissionCodeLayout = timelineStepMissionCodeLayout;
    this.timelineStepNextDepartureLayout = timelineStepNextDepartureLayout;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, so adding it to a container adds the
    // whole step item.
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemPtStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemPtStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the layout's own root instead of parent, while
    // parent still supplies the layout params. bind needs that root, because it searches beneath
    // it and casts it to RelativeLayout.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_pt_step_view, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the same root view is both added to parent and passed to
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemPtStepViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten just before each lookup, so when a lookup returns null and breaks out of
    // this block, id still names the view that was not found. Lookups run in this fixed order: if
    // end_step_header_title and step_title are both absent, the error names end_step_header_title.
    missingId: {
      id = R.id.attendance_layout;
      // If a view has this id but is of another class, the implicit cast at this assignment throws
      // ClassCastException instead of the missing-view error.
      ViewStub attendanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.end_step_header_layout;
      LinearLayout endStepHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (endStepHeaderLayout == null) {
        break missingId;
      }

      id = R.id.end_step_header_title;
      TextView endStepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (endStepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      // No lookup happens here: the layout's root doubles as this view. The cast throws
      // ClassCastException when bind is given a root that is not a RelativeLayout, and it is
      // reached only after the four lookups above succeed.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

      id = R.id.lineIcon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_step;
      LinearLayout linearLayoutStep = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStep == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.notes;
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      // The note list is found as a plain View and then bound on its own, so its inner views are
      // resolved by RoadmapNoteListBinding rather than by the id checks in this method.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primary_progress;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_layout;
      TimelineDisruptionsLayout stepAlertTrafficLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepAlertTrafficLayout == null) {
        break missingId;
      }

      id = R.id.step_duration;
      TextView stepDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepDuration == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_intermediate_steps_layout;
      TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLayout == null) {
        break missingId;
      }

      id = R.id.step_mobility_facilities;
      TextView stepMobilityFacilities = ViewBindings.findChildViewById(rootView, id);
      if (stepMobilityFacilities == null) {
        break missingId;
      }

      id = R.id.step_mode;
      TextView stepMode = ViewBindings.findChildViewById(rootView, id);
      if (stepMode == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.timelineStepMissionCodeLayout;
      LinearLayout timelineStepMissionCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepMissionCodeLayout == null) {
        break missingId;
      }

      id = R.id.timelineStepNextDepartureLayout;
      LinearLayout timelineStepNextDepartureLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepNextDepartureLayout == null) {
        break missingId;
      }

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // fields hold.
      return new RoadmapV2TimelineItemPtStepViewBinding((RelativeLayout) rootView, attendanceLayout,
          endStepHeaderLayout, endStepHeaderTitle, layoutTimelineStepItem, layoutTimelineStepRoot,
          lineIcon, linearLayoutStep, modeIcon, binding_notes, primaryButton, primaryProgress,
          stepAlertTrafficLayout, stepDuration, stepHeaderTitle, stepIntermediateStepsLayout,
          stepMobilityFacilities, stepMode, stepOverflow, stepSubtitle, stepTitle,
          timelineStepMissionCodeLayout, timelineStepNextDepartureLayout,
          timelineStepStopsAndDurationLayout);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this method catches this exception, so the caller of inflate or bind receives the
    // NullPointerException with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
