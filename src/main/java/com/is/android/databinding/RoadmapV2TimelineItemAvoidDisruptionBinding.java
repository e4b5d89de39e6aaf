/*
 * Binds the avoid-disruption item: a ConstraintLayout root with one required MaterialButton.
 * inflate creates the root and attaches it only when asked. bind exposes the button, or throws
 * naming avoid_disruption_button when it is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineItemAvoidDisruptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton avoidDisruptionButton;

  private RoadmapV2TimelineItemAvoidDisruptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton avoidDisruptionButton) {
    this.rootView = rootView;
    this.avoidDisruptionButton = avoidDisruptionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root; without a parent, the root's parent-dependent layout attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams derived from
    // parent. The addView below attaches it only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_avoid_disruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.avoid_disruption_button;
      MaterialButton avoidDisruptionButton = ViewBindings.findChildViewById(rootView, id);
      if (avoidDisruptionButton == null) {
        break missingId;
      }

      // A rootView that is not a ConstraintLayout throws ClassCastException here.
      return new RoadmapV2TimelineItemAvoidDisruptionBinding((ConstraintLayout) rootView,
          avoidDisruptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
