/*
 * Binds a RelativeLayout-rooted step view to typed fields for its root and its single header
 * TextView. inflate builds the tree and hands its root to bind, which checks that the header
 * exists and otherwise throws with the missing id's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView. The root itself carries this id, and findChildViewById
   * searches only below the root, so the root is taken by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout layoutTimelineStepRoot;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding(
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutTimelineStepRoot,
      @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the step view's own root; the parent is used
    // only to build its LayoutParams.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ridesharing_checkinandout_step_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding bind(
      @NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the header is checked.
      RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding((RelativeLayout) rootView,
          layoutTimelineStepRoot, stepHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
