/*
 * Binds one timeline step layout whose root is a RelativeLayout, keeping a typed reference to each
 * required child. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each child below the
 * root and builds the holder through the private constructor. If a required child is absent, bind
 * throws a NullPointerException naming it, so any instance that gets built has every field set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the single
 * view tree that was passed to bind.
 */
public final class RoadmapV2TimelineItemExtendedinfoStepViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a ConstraintLayout Group: setting its visibility applies to every view it references,
   * so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group discouragedRoutesInfoGroup;

  @NonNull
  public final TextView discouragedRoutesInfoPercent;

  @NonNull
  public final TextView discouragedRoutesInfoText;

  @NonNull
  public final ConstraintLayout extendedInfo;

  @NonNull
  public final TextView extendedInfoPercent;

  @NonNull
  public final TextView extendedInfoText;

  @NonNull
  public final ExtendedInfoThermometer extendedInfoThermo;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by a
   * lookup. The child lookup only searches below the root, so the root's own id cannot be found
   * that way.
   */
  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

  @NonNull
  public final Group normalInfoGroup;

  @NonNull
  public final TextView normalRoutesInfoPercent;

  @NonNull
  public final TextView normalRoutesInfoText;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private RoadmapV2TimelineItemExtendedinfoStepViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Group discouragedRoutesInfoGroup, @NonNull TextView discouragedRoutesInfoPercent,
      @NonNull TextView discouragedRoutesInfoText, @NonNull ConstraintLayout extendedInfo,
      @NonNull TextView extendedInfoPercent, @NonNull TextView extendedInfoText,
      @NonNull ExtendedInfoThermometer extendedInfoThermo,
      @NonNull FrameLayout layoutTimelineStepItem, @NonNull RelativeLayout layoutTimelineStepRoot,
      @NonNull Group normalInfoGroup, @NonNull TextView normalRoutesInfoPercent,
      @NonNull TextView normalRoutesInfoText, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull ImageView stepOverflow, @NonNull TextView stepSubtitle,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.discouragedRoutesInfoGroup = discouragedRoutesInfoGroup;
    this.discouragedRoutesInfoPercent = discouragedRoutesInfoPercent;
    this.discouragedRoutesInfoText = discouragedRoutesInfoText;
    this.extendedInfo = extendedInfo;
    this.extendedInfoPercent = extendedInfoPercent;
    this.extendedInfoText = extendedInfoText;
    this.extendedInfoThermo = extendedInfoThermo;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.normalInfoGroup = normalInfoGroup;
    this.normalRoutesInfoPercent = normalRoutesInfoPercent;
    this.normalRoutesInfoText = normalRoutesInfoText;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  /**
   * Returns the root that bind received, which is the same object as layoutTimelineStepRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static RoadmapV2TimelineItemExtendedinfoStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemExtendedinfoStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is forced off so that the returned view is the layout's own root rather than the parent, and
    // bind relies on receiving that root.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_extendedinfo_step_view, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing every listed id, whether it
   * was just inflated or is being reused.
   */
  @NonNull
  public static RoadmapV2TimelineItemExtendedinfoStepViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the failing resource. Control never falls off the end of the block, because
    // the block ends in a return.
    missingId: {
      id = R.id.discouragedRoutesInfoGroup;
      Group discouragedRoutesInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (discouragedRoutesInfoGroup == null) {
        break missingId;
      }

      id = R.id.discouragedRoutesInfoPercent;
      TextView discouragedRoutesInfoPercent = ViewBindings.findChildViewById(rootView, id);
      if (discouragedRoutesInfoPercent == null) {
        break missingId;
      }

      id = R.id.discouragedRoutesInfoText;
      TextView discouragedRoutesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (discouragedRoutesInfoText == null) {
        break missingId;
      }

      id = R.id.extendedInfo;
      ConstraintLayout extendedInfo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfo == null) {
        break missingId;
      }

      id = R.id.extendedInfoPercent;
      TextView extendedInfoPercent = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoPercent == null) {
        break missingId;
      }

      id = R.id.extendedInfoText;
      TextView extendedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoText == null) {
        break missingId;
      }

      id = R.id.extendedInfoThermo;
      ExtendedInfoThermometer extendedInfoThermo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoThermo == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      // The root is taken by cast, so it can never cause a missing-view failure. The cast comes
      // after the first eight lookups, so when the root is some other ViewGroup, a missing earlier
      // child is reported before the ClassCastException.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

      id = R.id.normalInfoGroup;
      Group normalInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalInfoGroup == null) {
        break missingId;
      }

      id = R.id.normalRoutesInfoPercent;
      TextView normalRoutesInfoPercent = ViewBindings.findChildViewById(rootView, id);
      if (normalRoutesInfoPercent == null) {
        break missingId;
      }

      id = R.id.normalRoutesInfoText;
      TextView normalRoutesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (normalRoutesInfoText == null) {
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

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen child lookups found a view. The root is passed twice, once
      // as rootView and once as layoutTimelineStepRoot.
      return new RoadmapV2TimelineItemExtendedinfoStepViewBinding((RelativeLayout) rootView,
          discouragedRoutesInfoGroup, discouragedRoutesInfoPercent, discouragedRoutesInfoText,
          extendedInfo, extendedInfoPercent, extendedInfoText, extendedInfoThermo,
          layoutTimelineStepItem, layoutTimelineStepRoot, normalInfoGroup, normalRoutesInfoPercent,
          normalRoutesInfoText, stepDuration, stepHeaderTitle, stepIntermediateStepsLayout,
          stepOverflow, stepSubtitle, timelineStepStopsAndDurationLayout);
    }
    // getResourceName returns the full name with package and type. If both step_duration and
    // step_subtitle were missing, the message would end in "id/step_duration", because
    // step_duration is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
