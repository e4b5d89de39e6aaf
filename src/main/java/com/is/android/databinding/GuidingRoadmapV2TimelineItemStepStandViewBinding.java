/*
 * Gives typed access to the views of the stand step card. Either inflate overload builds the tree
 * from the stand layout resource and passes its root to bind. bind checks eight children in a
 * fixed order and raises a NullPointerException naming the first missing id. The root must be a
 * GuidingStepCardScrollView, the same root type as the public-transport step card.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandView;

public final class GuidingRoadmapV2TimelineItemStepStandViewBinding implements ViewBinding {
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final StandView standview;

  @NonNull
  public final TextView stepHeaderTitle;

  /**
   * A MaterialButton here, while the public-transport card and the title row declare step_overflow
   * as an ImageView, so handlers written against one binding do not fit the others.
   */
  @NonNull
  public final MaterialButton stepOverflow;

  @NonNull
  public final TextView stepStandName;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final TextView textStandPrice;

  /**
   * Private and reached only from bind once all eight lookups succeed, so no field is ever null.
   */
  private GuidingRoadmapV2TimelineItemStepStandViewBinding(
      @NonNull GuidingStepCardScrollView rootView,
      @NonNull FrameLayout layoutTimelineStepItem, @NonNull StandView standview,
      @NonNull TextView stepHeaderTitle, @NonNull MaterialButton stepOverflow,
      @NonNull TextView stepStandName, @NonNull TextView stepTitle,
      @NonNull ImageView stepTitleIcon, @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.standview = standview;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepOverflow = stepOverflow;
    this.stepStandName = stepStandName;
    this.stepTitle = stepTitle;
    this.stepTitleIcon = stepTitleIcon;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards only when asked; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_stand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so the message after a break names the failing view; reordering
    // these steps changes which id is reported when several are absent.
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.standview;
      // findChildViewById returns its result through an unchecked generic cast, so a view of
      // another class under this id fails with ClassCastException at this assignment rather than
      // returning null.
      StandView standview = ViewBindings.findChildViewById(rootView, id);
      if (standview == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      MaterialButton stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_stand_name;
      TextView stepStandName = ViewBindings.findChildViewById(rootView, id);
      if (stepStandName == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      id = R.id.text_stand_price;
      TextView textStandPrice = ViewBindings.findChildViewById(rootView, id);
      if (textStandPrice == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type shows up as
      // ClassCastException, not as the missing-view error.
      return new GuidingRoadmapV2TimelineItemStepStandViewBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, standview, stepHeaderTitle, stepOverflow, stepStandName,
          stepTitle, stepTitleIcon, textStandPrice);
    }
    // getResourceName maps the stored numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
