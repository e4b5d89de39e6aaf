/*
 * Binds a layout that consists of a single TextView, so no child lookup is needed. bind casts the
 * root and stores it in both fields, and the inflate methods create the layout and delegate to
 * bind.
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

public final class RoadmapV2TimelineItemIntermediateStepViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because the layout's root is this text view.
   */
  @NonNull
  public final TextView stepDirectionText;

  private RoadmapV2TimelineItemIntermediateStepViewBinding(@NonNull TextView rootView,
      @NonNull TextView stepDirectionText) {
    this.rootView = rootView;
    this.stepDirectionText = stepDirectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemIntermediateStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemIntermediateStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_intermediate_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemIntermediateStepViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView stepDirectionText = (TextView) rootView;

    return new RoadmapV2TimelineItemIntermediateStepViewBinding((TextView) rootView,
        stepDirectionText);
  }
}
