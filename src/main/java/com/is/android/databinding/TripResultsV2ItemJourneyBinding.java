/*
 * Gives typed access to the views of the trip_results_v2_item_journey layout, which shows one
 * journey in a trip results list: departure, arrival, duration, walking time, cost, itinerary
 * modes and a block of extended info with a percent, text and thermometer. The inflate overloads
 * always inflate without attaching, optionally add the root to the parent themselves, and then
 * hand the root to bind. bind looks up every required child by ID in a fixed order and builds the
 * binding only if all twelve are found. Otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

public final class TripResultsV2ItemJourneyBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts its argument to LinearLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout extendedInfo;

  @NonNull
  public final TextView extendedInfoPercent;

  @NonNull
  public final TextView extendedInfoText;

  /**
   * Project view class; findChildViewById returns its generic type at the assignment in bind, so a
   * different view class under this ID would fail with a ClassCastException at that point.
   */
  @NonNull
  public final ExtendedInfoThermometer extendedInfoThermo;

  @NonNull
  public final TextView tripCost;

  @NonNull
  public final LinearLayout tripResultJourneyOriginStivo;

  @NonNull
  public final ModesLinesFlowLayout tripResultsLayoutItinerary;

  @NonNull
  public final TextView tripResultsTextArrival;

  @NonNull
  public final TextView tripResultsTextDeparture;

  @NonNull
  public final TextView tripResultsTextDuration;

  @NonNull
  public final AppCompatTextView tripResultsTextDurationWalking;

  @NonNull
  public final TextView tripResultsTextTitle;

  /**
   * Private so that only bind creates instances, which guarantees every field was found and is
   * non-null.
   */
  private TripResultsV2ItemJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout extendedInfo, @NonNull TextView extendedInfoPercent,
      @NonNull TextView extendedInfoText, @NonNull ExtendedInfoThermometer extendedInfoThermo,
      @NonNull TextView tripCost, @NonNull LinearLayout tripResultJourneyOriginStivo,
      @NonNull ModesLinesFlowLayout tripResultsLayoutItinerary,
      @NonNull TextView tripResultsTextArrival, @NonNull TextView tripResultsTextDeparture,
      @NonNull TextView tripResultsTextDuration,
      @NonNull AppCompatTextView tripResultsTextDurationWalking,
      @NonNull TextView tripResultsTextTitle) {
    this.rootView = rootView;
    this.extendedInfo = extendedInfo;
    this.extendedInfoPercent = extendedInfoPercent;
    this.extendedInfoText = extendedInfoText;
    this.extendedInfoThermo = extendedInfoThermo;
    this.tripCost = tripCost;
    this.tripResultJourneyOriginStivo = tripResultJourneyOriginStivo;
    this.tripResultsLayoutItinerary = tripResultsLayoutItinerary;
    this.tripResultsTextArrival = tripResultsTextArrival;
    this.tripResultsTextDeparture = tripResultsTextDeparture;
    this.tripResultsTextDuration = tripResultsTextDuration;
    this.tripResultsTextDurationWalking = tripResultsTextDurationWalking;
    this.tripResultsTextTitle = tripResultsTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripResultsV2ItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters cannot be resolved against a parent,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripResultsV2ItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are built for it, but attaching is done separately
    // below; attachToParent true therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.trip_results_v2_item_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent, if one was asked for, before its children are looked up.
    return bind(root);
  }

  @NonNull
  public static TripResultsV2ItemJourneyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the block can name the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so reaching the end
    // of the block always means a view was missing.
    missingId: {
      // Lookups run in declaration order and stop at the first miss; for example, if the extended
      // info views exist but trip_cost does not, the error names trip_cost and the later views are
      // never checked.
      id = R.id.extendedInfo;
      ConstraintLayout extendedInfo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfo == null) {
        break missingId;
      }

      id = R.id.extendedInfoPercent;
      TextView extendedInfoPercent = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoPercent == null) {
        break missingId;
      }

      id = R.id.extendedInfoText;
      TextView extendedInfoText = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoText == null) {
        break missingId;
      }

      id = R.id.extendedInfoThermo;
      ExtendedInfoThermometer extendedInfoThermo = ViewBindings.findChildViewById(rootView, id);
      if (extendedInfoThermo == null) {
        break missingId;
      }

      id = R.id.trip_cost;
      TextView tripCost = ViewBindings.findChildViewById(rootView, id);
      if (tripCost == null) {
        break missingId;
      }

      id = R.id.trip_result_journey_origin_stivo;
      LinearLayout tripResultJourneyOriginStivo = ViewBindings.findChildViewById(rootView, id);
      if (tripResultJourneyOriginStivo == null) {
        break missingId;
      }

      id = R.id.trip_results_layout_itinerary;
      ModesLinesFlowLayout tripResultsLayoutItinerary = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsLayoutItinerary == null) {
        break missingId;
      }

      id = R.id.trip_results_text_arrival;
      TextView tripResultsTextArrival = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextArrival == null) {
        break missingId;
      }

      id = R.id.trip_results_text_departure;
      TextView tripResultsTextDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextDeparture == null) {
        break missingId;
      }

      id = R.id.trip_results_text_duration;
      TextView tripResultsTextDuration = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextDuration == null) {
        break missingId;
      }

      id = R.id.trip_results_text_duration_walking;
      AppCompatTextView tripResultsTextDurationWalking = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextDurationWalking == null) {
        break missingId;
      }

      id = R.id.trip_results_text_title;
      TextView tripResultsTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tripResultsTextTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed.
      return new TripResultsV2ItemJourneyBinding((LinearLayout) rootView, extendedInfo,
          extendedInfoPercent, extendedInfoText, extendedInfoThermo, tripCost,
          tripResultJourneyOriginStivo, tripResultsLayoutItinerary, tripResultsTextArrival,
          tripResultsTextDeparture, tripResultsTextDuration, tripResultsTextDurationWalking,
          tripResultsTextTitle);
    }
    // getResourceName gives the full package:type/entry form, such as com.is.android:id/trip_cost,
    // which makes the missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see a missing required view as a null failure at
    // bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
