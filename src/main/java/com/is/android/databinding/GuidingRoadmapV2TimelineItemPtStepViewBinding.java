/*
 * Holds typed references to the views of the public-transport step card layout, so callers reach
 * each widget without searching by id. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind looks up twenty children in a fixed order and
 * fails on the first one that is absent. The root must be a GuidingStepCardScrollView. The
 * exit-direction child is wrapped in its own nested binding rather than stored as a plain view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout;

/**
 * Instances exist only through bind, so every public field is set once and is never null
 * afterwards.
 */
public final class GuidingRoadmapV2TimelineItemPtStepViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to the
   * scroll view class so callers need no cast.
   */
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * Refers to the stub itself; once the stub is inflated, Android replaces it in the hierarchy, so
   * this field no longer points at the shown content, which must be reached through the view the
   * stub's inflate returns.
   */
  @NonNull
  public final ViewStub attendanceLayout;

  @NonNull
  public final LinearLayout endStepHeaderLayout;

  @NonNull
  public final TextView endStepHeaderTitle;

  /**
   * Holds a nested binding for the exit-direction view rather than the view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final ConstraintLayout layoutTimelineStepRoot;

  @NonNull
  public final LinearLayout linearLayoutStep;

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

  /**
   * Typed as ImageView here, while the stand card's view with the same id is a MaterialButton, so
   * code shared between step kinds cannot treat the two fields alike.
   */
  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final LinearLayout timelineStepMissionCodeLayout;

  @NonNull
  public final LinearLayout timelineStepNextDepartureLayout;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Only bind calls this, after each lookup has returned a non-null view, which is what backs the
   * NonNull annotations on the fields.
   */
  private GuidingRoadmapV2TimelineItemPtStepViewBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull ViewStub attendanceLayout, @NonNull LinearLayout endStepHeaderLayout,
      @NonNull TextView endStepHeaderTitle,
      @NonNull RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull ConstraintLayout layoutTimelineStepRoot, @NonNull LinearLayout linearLayoutStep,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull TimelineDisruptionsLayout stepAlertTrafficLayout, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull TextView stepMobilityFacilities, @NonNull ImageView stepOverflow,
      @NonNull TextView stepSubtitle, @NonNull ImageView stepTitleIcon,
      @NonNull LinearLayout timelineStepMissionCodeLayout,
      @NonNull LinearLayout timelineStepNextDepartureLayout,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.endStepHeaderLayout = endStepHeaderLayout;
    this.endStepHeaderTitle = endStepHeaderTitle;
    this.exitDirectionLayout = exitDirectionLayout;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.linearLayoutStep = linearLayoutStep;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.stepAlertTrafficLayout = stepAlertTrafficLayout;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitleIcon = stepTitleIcon;
    this.timelineStepMissionCodeLayout = timelineStepMissionCodeLayout;
    this.timelineStepNextDepartureLayout = timelineStepNextDepartureLayout;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the layout root gets no layout parameters from a container; use the
    // three-argument overload when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies the root's layout parameters and the view is added afterwards in one explicit step.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_pt_step_view, parent, false);
    // attachToParent may be true only with a non-null parent, because the parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree goes through the same lookups as a view bound later, so a layout lacking any
    // required id fails here instead of on first use.
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so after a break id names exactly the view that
    // failed; the order of these lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.attendance_layout;
      // ViewBindings.findChildViewById searches the children of rootView and returns null when
      // none carries the id, which is the only case that breaks out of the block.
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

      id = R.id.exit_direction_layout;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding built next.
      View exitDirectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (exitDirectionLayout == null) {
        break missingId;
      }
      // The found view is handed to the nested binding class, and the result, not the view, is
      // what the constructor stores.
      RoadmapV2TimelineItemStepExitDirectionLayoutBinding binding_exitDirectionLayout = RoadmapV2TimelineItemStepExitDirectionLayoutBinding.bind(exitDirectionLayout);

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_root;
      ConstraintLayout layoutTimelineStepRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepRoot == null) {
        break missingId;
      }

      id = R.id.linear_layout_step;
      LinearLayout linearLayoutStep = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStep == null) {
        break missingId;
      }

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

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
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

      // The cast runs only after every child is found; if the layout's root is some other type, a
      // ClassCastException is thrown instead of the missing-view error.
      return new GuidingRoadmapV2TimelineItemPtStepViewBinding((GuidingStepCardScrollView) rootView,
          attendanceLayout, endStepHeaderLayout, endStepHeaderTitle, binding_exitDirectionLayout,
          layoutTimelineStepItem, layoutTimelineStepRoot, linearLayoutStep, primaryButton,
          primaryProgress, stepAlertTrafficLayout, stepDuration, stepHeaderTitle,
          stepIntermediateStepsLayout, stepMobilityFacilities, stepOverflow, stepSubtitle,
          stepTitleIcon, timelineStepMissionCodeLayout, timelineStepNextDepartureLayout,
          timelineStepStopsAndDurationLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name,
    // of the form package:id/step_duration when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always surfaces as a NullPointerException carrying that name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
