/*
 * Holds typed handles to the stand step view: titles, stand name, price, a details image, a
 * StandView, and a change-parking row with its text. inflate inflates the layout and then calls
 * bind. bind resolves eight children by id in alphabetical field order and throws on the first one
 * absent. None of them is the root LinearLayout, which is reachable only through getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandView;

public final class RoadmapV2TimelineItemStepStandViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePark;

  @NonNull
  public final LinearLayout changeParking;

  @NonNull
  public final ImageView imageStepStandDetails;

  /**
   * Typed as the app's StandView, so the view under R.id.standview must be that class or a
   * subclass, otherwise the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final StandView standview;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView stepStandName;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final TextView textStandPrice;

  private RoadmapV2TimelineItemStepStandViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePark, @NonNull LinearLayout changeParking,
      @NonNull ImageView imageStepStandDetails, @NonNull StandView standview,
      @NonNull TextView stepHeaderTitle, @NonNull TextView stepStandName,
      @NonNull TextView stepTitle, @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.changePark = changePark;
    this.changeParking = changeParking;
    this.imageStepStandDetails = imageStepStandDetails;
    this.standview = standview;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepStandName = stepStandName;
    this.stepTitle = stepTitle;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_stand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding bind(@NonNull View rootView) {
    // On a missing child, `id` holds the id reported in the exception.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id naming the child that is
    // missing.
    missingId: {
      id = R.id.change_park;
      TextView changePark = ViewBindings.findChildViewById(rootView, id);
      if (changePark == null) {
        break missingId;
      }

      id = R.id.change_parking;
      LinearLayout changeParking = ViewBindings.findChildViewById(rootView, id);
      if (changeParking == null) {
        break missingId;
      }

      id = R.id.image_step_stand_details;
      ImageView imageStepStandDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageStepStandDetails == null) {
        break missingId;
      }

      // Typed lookup: a view of the wrong class under this id fails here with ClassCastException
      // rather than reaching the throw below.
      id = R.id.standview;
      StandView standview = ViewBindings.findChildViewById(rootView, id);
      if (standview == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_stand_name;
      TextView stepStandName = ViewBindings.findChildViewById(rootView, id);
      if (stepStandName == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.text_stand_price;
      TextView textStandPrice = ViewBindings.findChildViewById(rootView, id);
      if (textStandPrice == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; all eight children have
      // been found by this point.
      return new RoadmapV2TimelineItemStepStandViewBinding((LinearLayout) rootView, changePark,
          changeParking, imageStepStandDetails, standview, stepHeaderTitle, stepStandName,
          stepTitle, textStandPrice);
    }
    // For example, a layout lacking text_stand_price passes the first seven lookups and reports
    // that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
