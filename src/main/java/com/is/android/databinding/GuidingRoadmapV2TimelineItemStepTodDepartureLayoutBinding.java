/*
 * Binds the views of the tod-departure step layout to typed final fields, so callers can reach
 * each child without their own id lookups. Both inflate overloads end in bind. bind finds the
 * fourteen required children in a fixed order and builds the instance through the private
 * constructor, so an instance exists only when every one was found. A missing child stops binding
 * with a NullPointerException naming the first absent id. getRoot hands back the
 * GuidingStepCardScrollView that heads the layout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

import org.apmem.tools.layouts.FlowLayout;

public final class GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the inflated root to this type, so the
   * layout's top-level element must be a GuidingStepCardScrollView.
   */
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * Guideline and Barrier are ConstraintLayout helpers that place sibling views and draw nothing,
   * yet they are exposed here like any other child.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutTod;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Typed as a plain View, so widget-specific calls on it need a cast.
   */
  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final Barrier operatorBarrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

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
   * Private, so instances come only from bind, directly or through inflate; it stores the
   * references unchecked because bind has already rejected nulls.
   */
  private GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull Guideline endGuideline,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutTod, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull Barrier operatorBarrier,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull Guideline startGuideline, @NonNull ImageView stepHeaderImage,
      @NonNull TextView stepHeaderTitle, @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutTod = layoutTod;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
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

  /**
   * With no parent, LayoutInflater discards the root's layout_ attributes, so the container later
   * holding the root decides its layout params.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always with false, so the root gets layout params of the parent's type
    // while attaching stays under the explicit addView below; the returned root is then always the
    // inflated view, never parent.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_tod_departure_layout, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException, so a
    // caller that attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's inflated root: children are searched beneath it, and once all
   * are found it is cast, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    // Only the first absent id is reported; if both text_mode and text_operator are missing, the
    // break happens with id set to R.id.text_mode.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.flowLayoutBlocks;
      FlowLayout flowLayoutBlocks = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutBlocks == null) {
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
      View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      id = R.id.operatorBarrier;
      Barrier operatorBarrier = ViewBindings.findChildViewById(rootView, id);
      if (operatorBarrier == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primary_progress;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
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

      return new GuidingRoadmapV2TimelineItemStepTodDepartureLayoutBinding((GuidingStepCardScrollView) rootView,
          endGuideline, flowLayoutBlocks, imageOperator, layoutTod, moreInfoButton,
          moreInfoClickZone, operatorBarrier, primaryButton, primaryProgress, startGuideline,
          stepHeaderImage, stepHeaderTitle, textMode, textOperator);
    }
    // getResourceName turns the integer into a name such as package:id/text_mode, so the message
    // points at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise of bind and surfaces a broken layout at bind time
    // rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
