/*
 * Holds typed references to the views of the free-floating vehicle roadmap item layout, so callers
 * don't have to look them up themselves. Both inflate methods end in bind, and bind can also take
 * a root that was inflated elsewhere. bind resolves each child by id in a fixed order, wraps the
 * nested notes view in a RoadmapNoteListBinding, and passes everything to the private constructor.
 * The first missing id stops the lookup and raises a NullPointerException naming that id. Compared
 * with the car-rental item, this binding also requires an operatorBarrier and a searchView child.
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
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Instances exist only through bind, and every public field is final and non-null once built.
 */
public final class RoadmapSharedItemFreeFloatingVehicleBinding implements ViewBinding {
  /**
   * Top of the bound tree and the same object as layoutScooter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  /**
   * Refers to the root rather than to a child, taken by casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutScooter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Binding of the nested notes layout rather than a view, giving access to the note list's own
   * children.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  /**
   * A ConstraintLayout helper that is positioned from other views; it is bound here like any
   * child.
   */
  @NonNull
  public final Barrier operatorBarrier;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  /**
   * Bound as an ImageView, so callers get only ImageView methods through this field.
   */
  @NonNull
  public final ImageView searchView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Private so that only bind can build an instance, after it has checked every argument for null.
   */
  private RoadmapSharedItemFreeFloatingVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull FlowLayout flowLayoutBlocks,
      @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutScooter,
      @NonNull LinearLayout linearLayout, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView searchView,
      @NonNull Guideline startGuideline, @NonNull TextView stepDuration,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull ImageView stepOverflow, @NonNull TextView textMode, @NonNull TextView textOperator,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutScooter = layoutScooter;
    this.linearLayout = linearLayout;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.searchView = searchView;
    this.startGuideline = startGuideline;
    this.stepDuration = stepDuration;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.textMode = textMode;
    this.textOperator = textOperator;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root has no parent layout params until it
   * is added somewhere.
   */
  @NonNull
  public static RoadmapSharedItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapSharedItemFreeFloatingVehicleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the new root and uses the parent only
    // for layout params; attaching is done by hand. attachToParent true with a null parent fails
    // in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.roadmap_shared_item_free_floating_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root that contains every id checked below; otherwise it throws.
   */
  @NonNull
  public static RoadmapSharedItemFreeFloatingVehicleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Leaving this labelled block is the only path to the exception after it; success returns from
    // inside. Lookups run in the order below, so with operatorBarrier and searchView both missing,
    // only operatorBarrier is named.
    missingId: {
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

      // A cast rather than a lookup, so there is no null check; a root of another type throws
      // ClassCastException here, before the later ids are examined.
      ConstraintLayout layoutScooter = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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
      // Looked up as a plain View so that a missing id is reported by the check below before
      // RoadmapNoteListBinding.bind resolves the views inside it.
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

      // The barrier draws nothing, but its id must still exist in the layout, or bind fails here.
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

      id = R.id.step_duration;
      TextView stepDuration = ViewBindings.findChildViewById(rootView, id);
      if (stepDuration == null) {
        break missingId;
      }

      id = R.id.step_intermediate_steps_layout;
      TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepIntermediateStepsLayout == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = ViewBindings.findChildViewById(rootView, id);
      if (stepOverflow == null) {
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

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new RoadmapSharedItemFreeFloatingVehicleBinding((ConstraintLayout) rootView,
          buttonSecondaryAction, divider, endGuideline, flowLayoutBlocks, imageOperator,
          layoutScooter, linearLayout, moreInfoButton, moreInfoClickZone, binding_notes,
          operatorBarrier, primaryButton, primaryProgress, searchView, startGuideline, stepDuration,
          stepIntermediateStepsLayout, stepOverflow, textMode, textOperator,
          timelineStepStopsAndDurationLayout);
    }
    // Converts the failing numeric id back to its resource name; a missing searchView gives a
    // message ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the first missing view instead of returning null, keeping the @NonNull return
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
