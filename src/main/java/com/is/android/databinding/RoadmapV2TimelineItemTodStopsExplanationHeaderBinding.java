/*
 * Wraps a layout that is just a LinearLayout root with no required children, so bind only checks
 * for null and casts, and getRoot returns that same LinearLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemTodStopsExplanationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RoadmapV2TimelineItemTodStopsExplanationHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachment is done by hand below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_tod_stops_explanation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationHeaderBinding bind(
      @NonNull View rootView) {
    // Annotations do not prevent null at run time, hence this explicit guard; after it, the cast
    // fails with ClassCastException if the view is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoadmapV2TimelineItemTodStopsExplanationHeaderBinding((LinearLayout) rootView);
  }
}
