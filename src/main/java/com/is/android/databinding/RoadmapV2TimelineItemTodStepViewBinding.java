/*
 * Binds the TOD step layout, a LinearLayout root under which nineteen ids are looked up: eighteen
 * are kept as views (texts, images, buttons, a progress bar, containers and ConstraintLayout
 * positioning helpers), and the one under notes is wrapped in a RoadmapNoteListBinding. inflate
 * creates the tree and hands it to bind. bind checks the ids in a fixed order and aborts with the
 * first absent id's resource name. Otherwise it passes every result to the private constructor, so
 * an instance exists only when all parts were found and its fields are never reassigned.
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
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapV2TimelineItemTodStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final MaterialButton buttonSecondaryAction;

  @NonNull
  public final TextView commentTextView;

  /**
   * Guidelines and the barrier are ConstraintLayout helpers for positioning other children rather
   * than showing content; bind still requires them like any other child.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final ImageView imageOperator;

  @NonNull
  public final ConstraintLayout layoutTod;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Typed as a plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View moreInfoClickZone;

  /**
   * Holds the binding built from the view with id notes rather than that view, so the note list's
   * own children are reached through it.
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
  public final TimelineDisruptionsLayout stepTodInformationsExpandable;

  @NonNull
  public final TextView textMode;

  @NonNull
  public final TextView textOperator;

  /**
   * Private so the only way to obtain an instance is through bind, which guarantees each argument
   * was found.
   */
  private RoadmapV2TimelineItemTodStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull MaterialButton buttonSecondaryAction,
      @NonNull TextView commentTextView, @NonNull Guideline endGuideline,
      @NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
      @NonNull ConstraintLayout layoutTod, @NonNull ImageView moreInfoButton,
      @NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
      @NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar primaryProgress, @NonNull ImageView seeMap,
      @NonNull Guideline startGuideline, @NonNull TextView stepHeaderTitle,
      @NonNull TimelineDisruptionsLayout stepTodInformationsExpandable, @NonNull TextView textMode,
      @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.commentTextView = commentTextView;
    this.endGuideline = endGuideline;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutTod = layoutTod;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.notes = notes;
    this.operatorBarrier = operatorBarrier;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.seeMap = seeMap;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepTodInformationsExpandable = stepTodInformationsExpandable;
    this.textMode = textMode;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds the step detached; the caller attaches getRoot to its container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added by hand below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_tod_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemTodStepViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent; with both
      // action_buttons and text_mode missing, action_buttons is named.
      id = R.id.action_buttons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.button_secondary_action;
      MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondaryAction == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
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

      id = R.id.layout_tod;
      ConstraintLayout layoutTod = ViewBindings.findChildViewById(rootView, id);
      if (layoutTod == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.moreInfoClickZone;
      // Requested as View, so any view class may carry this id without a cast failure.
      View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      id = R.id.notes;
      // Fetched as a plain View because it is passed to RoadmapNoteListBinding.bind below instead
      // of being stored directly.
      View notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; anything it throws
      // is not caught here and leaves this method without the missing-id message.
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

      id = R.id.step_tod_informations_expandable;
      // The assignment casts to TimelineDisruptionsLayout, so a view of another class under this
      // id fails with ClassCastException instead of being reported as missing.
      TimelineDisruptionsLayout stepTodInformationsExpandable = ViewBindings.findChildViewById(rootView, id);
      if (stepTodInformationsExpandable == null) {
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

      // The root cast assumes the layout's top element is a LinearLayout; all other arguments were
      // checked non-null above.
      return new RoadmapV2TimelineItemTodStepViewBinding((LinearLayout) rootView, actionButtons,
          buttonSecondaryAction, commentTextView, endGuideline, flowLayoutBlocks, imageOperator,
          layoutTod, moreInfoButton, moreInfoClickZone, binding_notes, operatorBarrier,
          primaryButton, primaryProgress, seeMap, startGuideline, stepHeaderTitle,
          stepTodInformationsExpandable, textMode, textOperator);
    }
    // Only reached through a break, so id still names the view whose lookup failed, and
    // getResourceName renders it in package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
