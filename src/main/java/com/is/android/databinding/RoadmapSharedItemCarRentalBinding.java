/*
 * Holds typed references to the views of the car-rental roadmap item layout, so callers can reach
 * them without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves each child by id, wraps the nested notes view in its own RoadmapNoteListBinding,
 * and hands all the references to the private constructor. The fields are final, so an instance
 * stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapSharedItemCarRentalBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is the same object as layoutCarRental, since bind casts the root to
   * fill both.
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
   * Refers to the root itself rather than to a child, so anything set through it applies to the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout layoutCarRental;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  /**
   * Not a view but the binding of the nested notes layout; the note list's own child views are
   * reached through it.
   */
  @NonNull
  public final RoadmapNoteListBinding notes;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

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
   * Private so that instances come only from bind, which checks every reference for null before
   * calling this; the arguments are stored as given.
   */
  private RoadmapSharedItemCarRentalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull FlowLayout flowLayoutBlocks,
      @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutCarRental,
      @NonNull LinearLayout linearLayout, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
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
    this.layoutCarRental = layoutCarRental;
    this.linearLayout = linearLayout;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.startGuideline = startGuideline;
    this.stepDuration = stepDuration;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.textMode = textMode;
    this.textOperator = textOperator;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until it is added to one.
   */
  @NonNull
  public static RoadmapSharedItemCarRentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapSharedItemCarRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true, so the parent only
    // supplies layout params and inflate returns the new root rather than the parent; the view is
    // then added by hand. With attachToParent true the parent must not be null, or addView fails
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.roadmap_shared_item_car_rental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast below, and must contain every child id
   * looked up here.
   */
  @NonNull
  public static RoadmapSharedItemCarRentalBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Breaking out of this labelled block is the only way to reach the exception below; the
    // success path returns from inside it. Checks run in a fixed order and stop at the first
    // failure, so if both divider and notes are absent, only divider is reported.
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

      // The root is cast rather than looked up, so it has no null check; a root of another type
      // throws ClassCastException here, before the remaining ids are checked.
      ConstraintLayout layoutCarRental = (ConstraintLayout) rootView;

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
      // Found as a plain View first so that the null check can report its id; only then is it
      // passed to RoadmapNoteListBinding.bind, which resolves the views inside it.
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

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

      // Reached only after every lookup succeeded, so none of the stored references is null.
      return new RoadmapSharedItemCarRentalBinding((ConstraintLayout) rootView,
          buttonSecondaryAction, divider, endGuideline, flowLayoutBlocks, imageOperator,
          layoutCarRental, linearLayout, moreInfoButton, moreInfoClickZone, binding_notes,
          primaryButton, primaryProgress, startGuideline, stepDuration, stepIntermediateStepsLayout,
          stepOverflow, textMode, textOperator, timelineStepStopsAndDurationLayout);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing divider
    // yields a message ending in id/divider rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null to keep the @NonNull return contract; it reports only the
    // first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
