/*
 * Binds the views of the roadmap_v2_timeline_item_vtc layout to typed fields so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands its root to
 * bind. bind resolves fifteen children by ID, wraps the child with ID notes in a
 * RoadmapNoteListBinding, and passes everything to the private constructor. The resulting object
 * only holds final references and does no work after construction.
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

public final class RoadmapV2TimelineItemVtcBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so getRoot
   * returns that same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBook;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier firstGroupBarrier;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutVtc;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Holds a binding for the note list rather than a plain View, so callers reach the note list's
   * views through that binding's fields.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textOperator;

  @NonNull
  public final TextView textVtc;

  private RoadmapV2TimelineItemVtcBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBook, @NonNull MaterialButton buttonSecondaryAction,
      @NonNull Guideline endGuideline, @NonNull Barrier firstGroupBarrier,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutVtc, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull ProgressBar primaryProgress, @NonNull Guideline startGuideline,
      @NonNull TextView stepHeaderTitle, @NonNull TextView textOperator, @NonNull TextView textVtc) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.endGuideline = endGuideline;
    this.firstGroupBarrier = firstGroupBarrier;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutVtc = layoutVtc;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.primaryProgress = primaryProgress;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textOperator = textOperator;
    this.textVtc = textVtc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so no parent is available to turn the root's
   * layout_ attributes into layout params.
   */
  @NonNull
  public static RoadmapV2TimelineItemVtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemVtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that fit the parent while
    // leaving the adding to the next step. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_vtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemVtcBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Labelled block: any break jumps past the return to the error path below, with id still
    // holding the ID that was being looked up.
    missingId: {
      id = R.id.button_book;
      MaterialButton buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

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

      id = R.id.first_group_barrier;
      Barrier firstGroupBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstGroupBarrier == null) {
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

      id = R.id.layout_vtc;
      ConstraintLayout layoutVtc = ViewBindings.findChildViewById(rootView, id);
      if (layoutVtc == null) {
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
      // Found as a plain View because it is then handed to RoadmapNoteListBinding.bind, which maps
      // the included layout's own children.
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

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

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.text_operator;
      TextView textOperator = ViewBindings.findChildViewById(rootView, id);
      if (textOperator == null) {
        break missingId;
      }

      id = R.id.text_vtc;
      TextView textVtc = ViewBindings.findChildViewById(rootView, id);
      if (textVtc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view given to bind is not a LinearLayout,
      // even when every child was found.
      return new RoadmapV2TimelineItemVtcBinding((LinearLayout) rootView, buttonBook,
          buttonSecondaryAction, endGuideline, firstGroupBarrier, flowLayoutBlocks, imageOperator,
          layoutVtc, moreInfoButton, moreInfoClickZone, binding_notes, primaryProgress,
          startGuideline, stepHeaderTitle, textOperator, textVtc);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing text_vtc is
    // reported by its name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced; callers of bind
    // and inflate see it whenever the layout lacks a required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
