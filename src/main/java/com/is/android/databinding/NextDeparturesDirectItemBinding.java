/*
 * Binds the next_departures_direct_item layout, a ConstraintLayout row showing an arrow, a
 * destination, a vehicle journey name and an UpcomingDepartureView for the time. bind looks up the
 * four children by ID in order and also exposes the root itself as nextDepartureDirectItemRoot. A
 * missing child stops bind with a NullPointerException naming its ID. The root's type is only
 * checked between the second and third lookups.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.ui.transport.UpcomingDepartureView;
import com.is.android.R;

public final class NextDeparturesDirectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrow;

  @NonNull
  public final TextView destinationText;

  /**
   * The same object as the one returned by getRoot, set by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout nextDepartureDirectItemRoot;

  @NonNull
  public final UpcomingDepartureView timeText;

  @NonNull
  public final TextView vehicleJourneyNameText;

  private NextDeparturesDirectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrow, @NonNull TextView destinationText,
      @NonNull ConstraintLayout nextDepartureDirectItemRoot,
      @NonNull UpcomingDepartureView timeText, @NonNull TextView vehicleJourneyNameText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.destinationText = destinationText;
    this.nextDepartureDirectItemRoot = nextDepartureDirectItemRoot;
    this.timeText = timeText;
    this.vehicleJourneyNameText = vehicleJourneyNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDirectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.next_departures_direct_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      TextView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.destination_text;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      // The cast sits inside the block after arrow and destination_text are found. With a root of
      // the wrong type, a missing arrow is still reported as a NullPointerException, while a
      // complete tree fails here with ClassCastException.
      ConstraintLayout nextDepartureDirectItemRoot = (ConstraintLayout) rootView;

      id = R.id.time_text;
      // The time is shown by UpcomingDepartureView rather than a plain TextView, so a TextView
      // under time_text fails this assignment with ClassCastException.
      UpcomingDepartureView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text;
      TextView vehicleJourneyNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleJourneyNameText == null) {
        break missingId;
      }

      return new NextDeparturesDirectItemBinding((ConstraintLayout) rootView, arrow,
          destinationText, nextDepartureDirectItemRoot, timeText, vehicleJourneyNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
