/*
 * Wraps a layout whose only content is its root TextView, so the binding exposes nothing beyond
 * getRoot and bind performs no child lookups.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemTodStopsExplanationBodyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RoadmapV2TimelineItemTodStopsExplanationBodyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationBodyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; when attachToParent is true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_tod_stops_explanation_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStopsExplanationBodyBinding bind(@NonNull View rootView) {
    // Checked explicitly because the NonNull annotation does not stop null at run time; the cast
    // below then requires the view to be a TextView, or ClassCastException follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RoadmapV2TimelineItemTodStopsExplanationBodyBinding((TextView) rootView);
  }
}
