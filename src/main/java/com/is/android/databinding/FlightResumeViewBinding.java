/*
 * Wraps the flight resume layout, a RelativeLayout with airport, departure hour and town text
 * views and one image view, in typed final fields. inflate creates the layout and hands its root
 * to bind. bind resolves the four ids in a fixed order and either constructs the binding or throws
 * NullPointerException naming the first missing view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FlightResumeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airportText;

  @NonNull
  public final TextView departureHour;

  /**
   * The only non-text view; if its id resolves to some other view type, the typed lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ImageView imageV;

  @NonNull
  public final TextView town;

  private FlightResumeViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView airportText,
      @NonNull TextView departureHour, @NonNull ImageView imageV, @NonNull TextView town) {
    this.rootView = rootView;
    this.airportText = airportText;
    this.departureHour = departureHour;
    this.imageV = imageV;
    this.town = town;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind gets the layout root; inflate with attach true would return parent
    // instead.
    View root = inflater.inflate(R.layout.flight_resume_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightResumeViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Lookups run airport_text, departure_hour, imageV, town; the first null stops the chain, so
    // with departure_hour and town both missing the message names departure_hour.
    missingId: {
      id = R.id.airport_text;
      TextView airportText = ViewBindings.findChildViewById(rootView, id);
      if (airportText == null) {
        break missingId;
      }

      id = R.id.departure_hour;
      TextView departureHour = ViewBindings.findChildViewById(rootView, id);
      if (departureHour == null) {
        break missingId;
      }

      id = R.id.imageV;
      ImageView imageV = ViewBindings.findChildViewById(rootView, id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.town;
      TextView town = ViewBindings.findChildViewById(rootView, id);
      if (town == null) {
        break missingId;
      }

      // Reached only when all four views exist; rootView must also be a RelativeLayout for the
      // cast.
      return new FlightResumeViewBinding((RelativeLayout) rootView, airportText, departureHour,
          imageV, town);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
