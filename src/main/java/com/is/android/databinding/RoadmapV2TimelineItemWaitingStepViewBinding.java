/*
 * Maps the roadmap_v2_timeline_item_waiting_step_view layout onto typed fields. Both inflate
 * overloads end in bind, which finds six children by ID in a fixed order and stops at the first
 * one absent. On success the private constructor stores them with the LinearLayout root. Nothing
 * is cached between calls, so each bind call repeats all six lookups.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemWaitingStepViewBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout layoutWaiting;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  private RoadmapV2TimelineItemWaitingStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout layoutWaiting,
      @NonNull Guideline startGuideline, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.layoutWaiting = layoutWaiting;
    this.startGuideline = startGuideline;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemWaitingStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent is used for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemWaitingStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false. Any attaching happens through addView, so
    // the inflater returns the inflated view rather than the parent, and bind receives that view.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_waiting_step_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemWaitingStepViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Each break leaves id set to the ID being searched for, and the code after the block turns
    // that ID into a name.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.layout_waiting;
      ConstraintLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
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

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new RoadmapV2TimelineItemWaitingStepViewBinding((LinearLayout) rootView, endGuideline,
          layoutWaiting, startGuideline, stepDuration, stepHeaderTitle,
          timelineStepStopsAndDurationLayout);
    }
    // For example, if step_duration is absent the checks stop there, and the message names that
    // resource rather than any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
