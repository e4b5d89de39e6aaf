/*
 * Binds the timeline fragment layout: a FrameLayout root holding a single required RecyclerView.
 * inflate creates the root and attaches it only on request. bind checks for the RecyclerView and
 * exposes it as a public field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView roadMapFragmentRecyclerView;

  private RoadmapV2TimelineFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView roadMapFragmentRecyclerView) {
    this.rootView = rootView;
    this.roadMapFragmentRecyclerView = roadMapFragmentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params that depend on a parent type are not resolved, and
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; attachToRoot stays false and any attaching happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // With a single lookup, the only path to the error below is a missing
    // road_map_fragment_recycler_view among rootView's descendants.
    missingId: {
      id = R.id.road_map_fragment_recycler_view;
      RecyclerView roadMapFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roadMapFragmentRecyclerView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new RoadmapV2TimelineFragmentBinding((FrameLayout) rootView,
          roadMapFragmentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
