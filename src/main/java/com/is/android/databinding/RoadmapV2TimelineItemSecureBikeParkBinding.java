/*
 * Wraps the secure bike park timeline item layout, exposing each of its required children as a
 * typed, non-null field. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up the children in a fixed order and builds the object only once every child is
 * present. At the first missing id it throws NullPointerException naming that resource. The
 * included note list is wrapped in its own RoadmapNoteListBinding before it is stored.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.apmem.tools.layouts.FlowLayout;

/**
 * Every field is final and set once by the private constructor, so a returned instance always
 * refers to the views it was bound to.
 */
public final class RoadmapV2TimelineItemSecureBikeParkBinding implements ViewBinding {
  /**
   * Private root of the item, returned by getRoot(); it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutSecureBikePark;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * A nested binding built over the included note-list view, not the view itself.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final Barrier operatorBarrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Reached only from bind once all lookups have succeeded, which is what guarantees that no field
   * is null.
   */
  private RoadmapV2TimelineItemSecureBikeParkBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull Guideline endGuideline,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutSecureBikePark, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView searchView,
      @NonNull Guideline startGuideline, @NonNull TextView stepHeaderTitle,
      @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutSecureBikePark = layoutSecureBikePark;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.searchView = searchView;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the root's layout_ attributes are not turned into LayoutParams;
   * the caller places the view later.
   */
  @NonNull
  public static RoadmapV2TimelineItemSecureBikeParkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemSecureBikeParkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item's own root for bind; when
    // attachment is requested it happens below through addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_secure_bike_park, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemSecureBikeParkBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    // Any break leaves the block with id set to the lookup that failed, which skips the return and
    // leads to the throw below.
    missingId: {
      // Lookups run in this order and stop at the first gap; with both button_secondary_action and
      // text_operator absent, the message names only button_secondary_action.
      id = R.id.button_secondary_action;
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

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

      id = R.id.layout_secure_bike_park;
      ConstraintLayout layoutSecureBikePark = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecureBikePark == null) {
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

      id = R.id.notes;
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      // The found view is bound as a note-list layout, and the nested binding is what goes into
      // the notes field.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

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

      id = R.id.searchView;
      ImageView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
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

      // The root is cast only after all children are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new RoadmapV2TimelineItemSecureBikeParkBinding((LinearLayout) rootView,
          buttonSecondaryAction, endGuideline, flowLayoutBlocks, imageOperator,
          layoutSecureBikePark, moreInfoButton, moreInfoClickZone, binding_notes, operatorBarrier,
          primaryButton, primaryProgress, searchView, startGuideline, stepHeaderTitle, textMode,
          textOperator);
    }
    // Converts the numeric id into its package:type/entry resource name for the message, e.g. a
    // missing primary_button gives a message ending in "id/primary_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
