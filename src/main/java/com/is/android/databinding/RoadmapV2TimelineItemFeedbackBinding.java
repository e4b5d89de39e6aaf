/*
 * Binds a timeline item layout with a LinearLayout root, keeping typed references to two
 * MaterialButtons, three Guidelines, a ConstraintLayout and a TextView. The inflate methods create
 * the layout and delegate to bind. bind finds all seven children below the root and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  /**
   * Guidelines count as required children here: if one is removed from the layout, bind fails even
   * though a guideline draws nothing.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline guidelineVerticalInCenter;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is its only caller and supplies only non-null views.
   */
  private RoadmapV2TimelineItemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull Guideline endGuideline, @NonNull Guideline guidelineVerticalInCenter,
      @NonNull ConstraintLayout layoutFeedback, @NonNull Guideline startGuideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.endGuideline = endGuideline;
    this.guidelineVerticalInCenter = guidelineVerticalInCenter;
    this.layoutFeedback = layoutFeedback;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off in the inflater so that it returns the layout's own root; parent
    // only supplies the layout params.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_feedback, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that contains all seven children but is not a LinearLayout fails the cast in the return
   * statement with a ClassCastException.
   */
  @NonNull
  public static RoadmapV2TimelineItemFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.button_no;
      MaterialButton buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_yes;
      MaterialButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_in_center;
      Guideline guidelineVerticalInCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalInCenter == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view, so every field of the new instance is
      // non-null.
      return new RoadmapV2TimelineItemFeedbackBinding((LinearLayout) rootView, buttonNo, buttonYes,
          endGuideline, guidelineVerticalInCenter, layoutFeedback, startGuideline, title);
    }
    // Reports the first missing child in check order: if both title and button_no were absent,
    // button_no would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
