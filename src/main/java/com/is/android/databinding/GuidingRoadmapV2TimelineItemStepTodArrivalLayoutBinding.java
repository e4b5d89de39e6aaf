/*
 * Holds typed references to the views of the tod arrival step card, whose root is a
 * GuidingStepCardScrollView. inflate builds the tree from its layout resource, and bind fetches
 * ten children in a fixed order. These include two constraint guidelines and a plain View. bind
 * throws a NullPointerException with the name of the first child not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * Guidelines are invisible helper views of ConstraintLayout; they are still required here, so
   * removing one from the layout breaks binding even though nothing draws it.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutTod;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Typed only as View, so any view class under this id satisfies the binding.
   */
  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView stepHeaderImage;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Called only from bind after all ten lookups return non-null views, which keeps every field
   * non-null.
   */
  private GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull Guideline endGuideline,
      @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutTod,
      @NonNull ImageView moreInfoButton, @NonNull View moreInfoClickZone,
      @NonNull Guideline startGuideline, @NonNull ImageView stepHeaderImage,
      @NonNull TextView stepHeaderTitle, @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.imageOperator = imageOperator;
    this.layoutTod = layoutTod;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.startGuideline = startGuideline;
    this.stepHeaderImage = stepHeaderImage;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent afterwards only on request; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_tod_arrival_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this order and id is updated before each, so a break leaves id equal to the
    // first view not found.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_operator;
      ImageView imageOperator = ViewBindings.findChildViewById(rootView, id);
      if (imageOperator == null) {
        break missingId;
      }

      id = R.id.layout_tod;
      ConstraintLayout layoutTod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTod == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.moreInfoClickZone;
      // Declared as View, so the unchecked cast inside findChildViewById cannot fail for this id;
      // only absence stops the block here.
      View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.step_header_image;
      ImageView stepHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderImage == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.text_mode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      id = R.id.text_operator;
      TextView textOperator = ViewBindings.findChildViewById(rootView, id);
      if (textOperator == null) {
        break missingId;
      }

      // The scroll view cast is checked last, so a layout whose root is another type fails with
      // ClassCastException even when every child exists.
      return new GuidingRoadmapV2TimelineItemStepTodArrivalLayoutBinding((GuidingStepCardScrollView) rootView,
          endGuideline, imageOperator, layoutTod, moreInfoButton, moreInfoClickZone, startGuideline,
          stepHeaderImage, stepHeaderTitle, textMode, textOperator);
    }
    // The stored numeric id is resolved to its resource name for the message; only the first
    // missing view is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
