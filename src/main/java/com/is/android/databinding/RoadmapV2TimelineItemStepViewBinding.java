/*
 * Binds the timeline step row layout: a RelativeLayout root with a FrameLayout item area, several
 * TextViews, an overflow ImageView, a LinearLayout and a TimelineIntermediateStepsLayoutStops.
 * inflate builds the view tree and delegates to bind, which looks up seven child ids in a fixed
 * order and stops at the first one absent, throwing with its resource name. A successful bind
 * yields a holder whose final public fields all point into that one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;

public final class RoadmapV2TimelineItemStepViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Same object as rootView: bind assigns it from the root itself rather than by a child lookup,
   * so it can never be the missing view.
   */
  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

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

  private RoadmapV2TimelineItemStepViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull RelativeLayout layoutTimelineStepRoot, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull ImageView stepOverflow, @NonNull TextView stepSubtitle,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for building the row detached; the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create matching layout params without
    // adding the view; attachment happens by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the reported one is the
      // earliest here; missing both step_duration and step_subtitle reports step_duration.
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      // The root doubles as this field, so no lookup or null check is made; the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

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
      // findChildViewById returns its generic type, so the cast happens at this assignment; a view
      // carrying this id but of another class fails with ClassCastException, not the missing-id
      // message.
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

      // Only reached once all seven lookups succeeded, so every constructor argument is non-null.
      return new RoadmapV2TimelineItemStepViewBinding((RelativeLayout) rootView,
          layoutTimelineStepItem, layoutTimelineStepRoot, stepDuration, stepHeaderTitle,
          stepIntermediateStepsLayout, stepOverflow, stepSubtitle, timelineStepStopsAndDurationLayout);
    }
    // Turns the numeric id into its full resource name so the message identifies the absent view
    // by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
