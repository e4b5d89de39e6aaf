/*
 * Binds the views of the roadmap_v2_timeline_item_ride_sharing layout, whose root is a
 * LinearLayout, to typed final fields. inflate builds the tree without attaching it, optionally
 * adds it to the parent, and passes the root to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only when all of them are present. The note list is
 * wrapped in its own nested binding, and a missing view aborts with its resource name.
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
 * No field changes after construction, and the private constructor is called only from bind after
 * every lookup has succeeded.
 */
public final class RoadmapV2TimelineItemRideSharingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBook;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  /**
   * Guideline and Barrier are ConstraintLayout helpers rather than visible content, yet bind still
   * requires them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier firstGroupBarrier;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutRidesharing;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View moreInfoClickZone;

  /**
   * A nested binding for the note list rather than a single view; its children are reached through
   * it.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ImageView seeMap;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textOperator;

  @NonNull
  public final TextView textRideSharing;

  private RoadmapV2TimelineItemRideSharingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonBook, @NonNull MaterialButton buttonSecondaryAction,
      @NonNull Guideline endGuideline, @NonNull Barrier firstGroupBarrier,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutRidesharing, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView seeMap,
      @NonNull Guideline startGuideline, @NonNull TextView stepHeaderTitle,
      @NonNull TextView textOperator, @NonNull TextView textRideSharing) {
    this.rootView = rootView;
    this.buttonBook = buttonBook;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.endGuideline = endGuideline;
    this.firstGroupBarrier = firstGroupBarrier;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutRidesharing = layoutRidesharing;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.primaryProgress = primaryProgress;
    this.seeMap = seeMap;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textOperator = textOperator;
    this.textRideSharing = textRideSharing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was given, which holds every bound view.
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemRideSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, with no layout params from a container; the caller must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemRideSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root instead of parent, and that root is
    // what bind later casts to LinearLayout.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ride_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemRideSharingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view in this
    // order. For example, if first_group_barrier and text_operator are both missing, only
    // first_group_barrier is reported.
    missingId: {
      id = R.id.button_book;
      // If a view has this id but is of another class, this assignment throws ClassCastException
      // instead of the missing-view error.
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

      id = R.id.layout_ridesharing;
      ConstraintLayout layoutRidesharing = ViewBindings.findChildViewById(rootView, id);
      if (layoutRidesharing == null) {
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
      // The note list's children are resolved by RoadmapNoteListBinding.bind, not by the checks in
      // this method.
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

      id = R.id.primary_progress;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }

      id = R.id.seeMap;
      ImageView seeMap = ViewBindings.findChildViewById(rootView, id);
      if (seeMap == null) {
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

      id = R.id.text_ride_sharing;
      TextView textRideSharing = ViewBindings.findChildViewById(rootView, id);
      if (textRideSharing == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups pass, so a root of another type
      // whose children are all present throws ClassCastException here.
      return new RoadmapV2TimelineItemRideSharingBinding((LinearLayout) rootView, buttonBook,
          buttonSecondaryAction, endGuideline, firstGroupBarrier, flowLayoutBlocks, imageOperator,
          layoutRidesharing, moreInfoButton, moreInfoClickZone, binding_notes, primaryProgress,
          seeMap, startGuideline, stepHeaderTitle, textOperator, textRideSharing);
    }
    // Converts the remembered id into its full resource name so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here; callers of inflate and bind receive this NullPointerException directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
