/*
 * Binds the parking row of the roadmap timeline. inflate creates the view tree from its layout and
 * passes it to bind, which looks up sixteen required children by id and hands them to the private
 * constructor as final public fields. No nested binding is involved: every child, including the
 * barrier and both guidelines, is exposed directly. Since the constructor is reachable only after
 * every lookup succeeds, a returned binding never has a null field. getRoot returns the outer
 * LinearLayout that callers add to their container.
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

public final class RoadmapV2TimelineItemParkingBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; bind casts the inflated root to LinearLayout
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final ConstraintLayout layoutParking;

  @NonNull
  public final ImageView moreInfoButton;

  /**
   * Only a plain View, so code that needs more than View methods must cast it.
   */
  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final ImageView seeMap;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView textModeDescription;

  @NonNull
  public final TextView textOperator;

  /**
   * Only bind calls this, after each argument has been checked for null; nothing here touches the
   * views beyond storing them.
   */
  private RoadmapV2TimelineItemParkingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSecondaryAction, @NonNull Guideline endGuideline,
      @NonNull Barrier firstGroupBarrier, @NonNull FlowLayout flowLayoutBlocks,
      @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutParking,
      @NonNull ImageView moreInfoButton, @NonNull View moreInfoClickZone,
      @NonNull MaterialButton primaryButton, @NonNull ProgressBar primaryProgress,
      @NonNull ImageView searchView, @NonNull ImageView seeMap, @NonNull Guideline startGuideline,
      @NonNull TextView stepHeaderTitle, @NonNull TextView textModeDescription,
      @NonNull TextView textOperator) {
    this.rootView = rootView;
    this.buttonSecondaryAction = buttonSecondaryAction;
    this.endGuideline = endGuideline;
    this.firstGroupBarrier = firstGroupBarrier;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.imageOperator = imageOperator;
    this.layoutParking = layoutParking;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.primaryButton = primaryButton;
    this.primaryProgress = primaryProgress;
    this.searchView = searchView;
    this.seeMap = seeMap;
    this.startGuideline = startGuideline;
    this.stepHeaderTitle = stepHeaderTitle;
    this.textModeDescription = textModeDescription;
    this.textOperator = textOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the returned root has no container
   * layout params until the caller adds it somewhere.
   */
  @NonNull
  public static RoadmapV2TimelineItemParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row itself; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_parking, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView means a missing view throws while the row is already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root built from this layout, such as a recycled view. Lookups run top to bottom
   * and stop at the first null: with searchView and textOperator both missing, the error names
   * searchView.
   */
  @NonNull
  public static RoadmapV2TimelineItemParkingBinding bind(@NonNull View rootView) {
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

      id = R.id.layout_parking;
      ConstraintLayout layoutParking = ViewBindings.findChildViewById(rootView, id);
      if (layoutParking == null) {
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

      id = R.id.text_mode_description;
      TextView textModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textModeDescription == null) {
        break missingId;
      }

      id = R.id.text_operator;
      TextView textOperator = ViewBindings.findChildViewById(rootView, id);
      if (textOperator == null) {
        break missingId;
      }

      // Runs only if every lookup found its view; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new RoadmapV2TimelineItemParkingBinding((LinearLayout) rootView,
          buttonSecondaryAction, endGuideline, firstGroupBarrier, flowLayoutBlocks, imageOperator,
          layoutParking, moreInfoButton, moreInfoClickZone, primaryButton, primaryProgress,
          searchView, seeMap, startGuideline, stepHeaderTitle, textModeDescription, textOperator);
    }
    // Reached only by a break, so id is the one whose lookup came back null, and getResourceName
    // gives its package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the view at bind time rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
