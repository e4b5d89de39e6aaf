/*
 * Wraps the ride-hailing timeline item layout in an object that exposes each of its child views as
 * a typed, non-null field, so callers never look views up by id themselves. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind finds
 * every required child in a fixed order and constructs the object only if all of them exist. The
 * first absent id stops the search, and bind throws with that id's resource name. The note-list
 * section is exposed as its own nested binding rather than as a plain view.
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
 * Instances are immutable holders: every field is final and assigned once by the private
 * constructor, which only bind calls.
 */
public final class RoadmapV2TimelineItemRidehailingBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot(); it is the same object passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBook;

  @NonNull
  public final ProgressBar buttonBookProgress;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier firstGroupBarrier;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutRidehailing;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Holds the nested binding built from the included note-list view, not the view itself; reach
   * that section's children through this object.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final ImageView seeStepOnMap;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDistance;

  @NonNull
  public final LinearLayout stepDistanceAndDurationLayout;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  private RoadmapV2TimelineItemRidehailingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBook, @NonNull ProgressBar buttonBookProgress,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull Barrier firstGroupBarrier,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutRidehailing, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull ImageView seeStepOnMap, @NonNull Guideline startGuideline,
      @NonNull TextView stepDistance, @NonNull LinearLayout stepDistanceAndDurationLayout,
      @NonNull TextView stepDuration, @NonNull TextView stepHeaderTitle,
      @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.buttonBookProgress = buttonBookProgress;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.firstGroupBarrier = firstGroupBarrier;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutRidehailing = layoutRidehailing;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.seeStepOnMap = seeStepOnMap;
    this.startGuideline = startGuideline;
    this.stepDistance = stepDistance;
    this.stepDistanceAndDurationLayout = stepDistanceAndDurationLayout;
    this.stepDuration = stepDuration;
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
   * Passes a null parent and false, so the root's layout_ attributes have no container to build
   * LayoutParams from; the caller adds the view wherever it is needed.
   */
  @NonNull
  public static RoadmapV2TimelineItemRidehailingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidehailingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so LayoutParams are built for it, but attaching is done below by
    // hand: with attachToRoot true, inflate would return the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ridehailing, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemRidehailingBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block acts as a single exit: any break skips the return and falls through to
    // the error code with id still holding the id that failed.
    missingId: {
      // The order of lookups decides which id is reported: if both button_book and text_operator
      // are absent, only button_book is named, because the search stops at the first gap.
      id = R.id.button_book;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id; a view of another class under the id fails on assignment with
      // ClassCastException instead.
      MaterialButton buttonBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonBook == null) {
        break missingId;
      }

      id = R.id.button_book_progress;
      ProgressBar buttonBookProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookProgress == null) {
        break missingId;
      }

      id = R.id.button_secondary_action;
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.layout_ridehailing;
      ConstraintLayout layoutRidehailing = ViewBindings.findChildViewById(rootView, id);
      if (layoutRidehailing == null) {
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
      // The found view becomes the root of a nested binding, and the nested binding, not the raw
      // view, is what the notes field keeps.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

      id = R.id.see_step_on_map;
      ImageView seeStepOnMap = ViewBindings.findChildViewById(rootView, id);
      if (seeStepOnMap == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.step_distance;
      TextView stepDistance = ViewBindings.findChildViewById(rootView, id);
      if (stepDistance == null) {
        break missingId;
      }

      id = R.id.stepDistanceAndDurationLayout;
      LinearLayout stepDistanceAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepDistanceAndDurationLayout == null) {
        break missingId;
      }

      id = R.id.step_duration;
      TextView stepDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepDuration == null) {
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

      // rootView is cast only here, after every child is found, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new RoadmapV2TimelineItemRidehailingBinding((LinearLayout) rootView, buttonBook,
          buttonBookProgress, buttonSecondaryAction, divider, endGuideline, firstGroupBarrier,
          flowLayoutBlocks, imageOperator, layoutRidehailing, moreInfoButton, moreInfoClickZone,
          binding_notes, seeStepOnMap, startGuideline, stepDistance, stepDistanceAndDurationLayout,
          stepDuration, stepHeaderTitle, textMode, textOperator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // text_operator yields a message ending in "id/text_operator".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure; the caller gets a NullPointerException carrying the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
