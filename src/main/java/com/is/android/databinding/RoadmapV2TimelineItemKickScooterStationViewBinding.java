/*
 * Binds the kick-scooter station row of the roadmap timeline. inflate builds the view tree from
 * its layout and passes the root to bind, which looks up every required child by id and stores it
 * in a final public field. Both paths end in the private constructor, and bind calls it only after
 * all sixteen lookups succeed, so a binding never holds a missing view. The note list child is
 * wrapped in its own nested binding. getRoot hands back the outer LinearLayout for the caller to
 * place or reuse.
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

public final class RoadmapV2TimelineItemKickScooterStationViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is a LinearLayout because bind casts the
   * inflated root to that type.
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
  public final ConstraintLayout layoutKickScooterStation;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Declared as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View moreInfoClickZone;

  /**
   * This is a nested binding object, not a View, so the note list's own views are reached through
   * its fields.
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
  public final ImageView seeMap;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check; the
   * constructor only stores references.
   */
  private RoadmapV2TimelineItemKickScooterStationViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull Guideline endGuideline,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutKickScooterStation, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView seeMap,
      @NonNull Guideline startGuideline, @NonNull TextView stepHeaderTitle,
      @NonNull TextView textMode, @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutKickScooterStation = layoutKickScooterStation;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.seeMap = seeMap;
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
   * Inflates with no parent, so the row is not attached and gets no layout params from a
   * container; the caller adds it where needed.
   */
  @NonNull
  public static RoadmapV2TimelineItemKickScooterStationViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemKickScooterStationViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build layout params
    // from it, while attaching stays in this method; with true the inflater would return the
    // parent instead of the row.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_kick_scooter_station_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the row is already a child of
    // the parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, for example a recycled row. Ids are checked in
   * the order below and the first one absent is the one reported: if both seeMap and textOperator
   * are missing, the block is left at seeMap and textOperator is never tried.
   */
  @NonNull
  public static RoadmapV2TimelineItemKickScooterStationViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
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

      id = R.id.layout_kick_scooter_station;
      ConstraintLayout layoutKickScooterStation = ViewBindings.findChildViewById(rootView, id);
      if (layoutKickScooterStation == null) {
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
      // Looked up as a plain View because it is only the root handed to the nested binding below.
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      // Because a null root has already been caught above, a missing notes child is reported here
      // with this class's own message.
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

      // Reached only when no lookup broke out; the cast requires rootView to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new RoadmapV2TimelineItemKickScooterStationViewBinding((LinearLayout) rootView,
          buttonSecondaryAction, endGuideline, flowLayoutBlocks, imageOperator,
          layoutKickScooterStation, moreInfoButton, moreInfoClickZone, binding_notes, operatorBarrier,
          primaryButton, primaryProgress, seeMap, startGuideline, stepHeaderTitle, textMode,
          textOperator);
    }
    // Reachable only through a break, so id still holds the last id assigned, the one whose lookup
    // returned null; getResourceName turns it into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name replaces a vaguer null dereference later in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
