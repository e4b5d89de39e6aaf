/*
 * Binds the via-step layout, a LinearLayout root holding header, end-header and duration
 * TextViews, a ConstraintLayout, two Guidelines and a stops-and-duration LinearLayout. inflate
 * builds the tree and calls bind. bind resolves seven ids in a fixed order and either returns a
 * holder with every field set or throws naming the first id it could not find.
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

public final class RoadmapV2TimelineItemViaStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guidelines position other ConstraintLayout children and show no content, yet bind treats them
   * as required like every other child.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView endStepHeaderTitle;

  @NonNull
  public final ConstraintLayout layoutVia;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  private RoadmapV2TimelineItemViaStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline endGuideline, @NonNull TextView endStepHeaderTitle,
      @NonNull ConstraintLayout layoutVia, @NonNull Guideline startGuideline,
      @NonNull TextView stepDuration, @NonNull TextView stepHeaderTitle,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.endStepHeaderTitle = endStepHeaderTitle;
    this.layoutVia = layoutVia;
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
  public static RoadmapV2TimelineItemViaStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemViaStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the manual addView below means a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_via_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemViaStepViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in this order, so if both end_step_header_title and step_duration are absent,
      // end_step_header_title is the one reported.
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.end_step_header_title;
      TextView endStepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (endStepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.layout_via;
      ConstraintLayout layoutVia = ViewBindings.findChildViewById(rootView, id);
      if (layoutVia == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // step_duration and step_header_title are also looked up by the step row binding; the search
      // is scoped to this root, so the match comes from this layout's tree.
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

      // The cast assumes the layout's top element is a LinearLayout; every other argument passed
      // the null checks above.
      return new RoadmapV2TimelineItemViaStepViewBinding((LinearLayout) rootView, endGuideline,
          endStepHeaderTitle, layoutVia, startGuideline, stepDuration, stepHeaderTitle,
          timelineStepStopsAndDurationLayout);
    }
    // id still holds the failed lookup's id after the break, and getResourceName converts it to a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
