/*
 * Binds the waiting-step layout's seven required children to final fields under a
 * GuidingStepCardScrollView root. The fields, ids and lookup order match the via-step binding;
 * only the inflated resource differs. Both inflate overloads end in bind, which returns a fully
 * populated binding or throws a NullPointerException naming the first missing id.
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

public final class GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout layoutTod;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView stepHeaderImage;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView stepInfoDuration;

  @NonNull
  public final TextView stepInfoLabel;

  /**
   * Private; instances arise only from bind, after each argument has passed its null check.
   */
  private GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull Guideline endGuideline,
      @NonNull ConstraintLayout layoutTod, @NonNull Guideline startGuideline,
      @NonNull ImageView stepHeaderImage, @NonNull TextView stepHeaderTitle,
      @NonNull TextView stepInfoDuration, @NonNull TextView stepInfoLabel) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.layoutTod = layoutTod;
    this.startGuideline = startGuideline;
    this.stepHeaderImage = stepHeaderImage;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepInfoDuration = stepInfoDuration;
    this.stepInfoLabel = stepInfoLabel;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied until a container
   * supplies params.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only fixes the type of layout params, never the attachment, so the returned root
    // is the inflated view itself.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_waiting_layout, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, since its children are searched and rootView itself is
   * cast to GuidingStepCardScrollView.
   */
  @NonNull
  public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error below.
    int id;
    // The first absent id in this order is the one reported; e.g. if step_header_image and
    // step_info_label are both missing, id holds R.id.step_header_image at the break.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.layout_tod;
      ConstraintLayout layoutTod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTod == null) {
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

      id = R.id.step_info_duration;
      TextView stepInfoDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepInfoDuration == null) {
        break missingId;
      }

      id = R.id.step_info_label;
      TextView stepInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (stepInfoLabel == null) {
        break missingId;
      }

      return new GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding((GuidingStepCardScrollView) rootView,
          endGuideline, layoutTod, startGuideline, stepHeaderImage, stepHeaderTitle,
          stepInfoDuration, stepInfoLabel);
    }
    // Resolves the id to a name such as package:id/step_header_image for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
