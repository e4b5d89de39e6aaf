/*
 * Binds the five views of the step title row to typed fields, rooted at a ConstraintLayout rather
 * than the scroll view that the card bindings use. inflate builds the tree from the title layout,
 * and bind looks up each child in order, stopping at the first absent one and naming it in a
 * NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GuidingRoadmapV2TimelineItemStepTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final TextView stepMode;

  /**
   * An ImageView here, like in the public-transport card, whereas the stand card's view with this
   * id is a MaterialButton.
   */
  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepTitle;

  private GuidingRoadmapV2TimelineItemStepTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineIcon, @NonNull ImageView modeIcon, @NonNull TextView stepMode,
      @NonNull ImageView stepOverflow, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.lineIcon = lineIcon;
    this.modeIcon = modeIcon;
    this.stepMode = stepMode;
    this.stepOverflow = stepOverflow;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if given, only shapes layout parameters, and must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Because id is reassigned before every lookup, the value left after a break is the first
    // missing view in this order.
    missingId: {
      id = R.id.lineIcon;
      ImageView lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.step_mode;
      TextView stepMode = ViewBindings.findChildViewById(rootView, id);
      if (stepMode == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all five lookups have passed.
      return new GuidingRoadmapV2TimelineItemStepTitleLayoutBinding((ConstraintLayout) rootView,
          lineIcon, modeIcon, stepMode, stepOverflow, stepTitle);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
