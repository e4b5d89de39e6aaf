/*
 * Holds typed references to the six views of the next-departure time item, found by ID under a
 * root view. inflate adds the layout's views straight into a required parent and then binds
 * against that parent, so the parent becomes the root; bind can also be called on any view that
 * already holds these children. bind checks each ID in a fixed order and either builds the binding
 * or throws, naming the first ID that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

import java.util.Objects;

/**
 * Caution: The ordering of parameters passed into the constructor of this class is brittle.
 *
 * This class is an implementation of {@link ViewBinding} for the {@code
 * nextdepatures_time_item} layout file.
 */
public final class NextdepaturesTimeItemBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent ViewGroup, not a view created by
   * the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView departureUnit;

  @NonNull
  public final RelativeLayout divertedLayout;

  @NonNull
  public final RelativeLayout icEndDepartures;

  @NonNull
  public final AppCompatImageView realtime;

  @NonNull
  public final RelativeLayout roundNextDeparture;

  private NextdepaturesTimeItemBinding(@NonNull View rootView,
      @NonNull TextView departureTimeText, @NonNull TextView departureUnit,
      @NonNull RelativeLayout divertedLayout, @NonNull RelativeLayout icEndDepartures,
      @NonNull AppCompatImageView realtime, @NonNull RelativeLayout roundNextDeparture) {
    this.rootView = rootView;
    this.departureTimeText = departureTimeText;
    this.departureUnit = departureUnit;
    this.divertedLayout = divertedLayout;
    this.icEndDepartures = icEndDepartures;
    this.realtime = realtime;
    this.roundNextDeparture = roundNextDeparture;
  }

  /**
   * Returns the stored root unchanged; no cast occurs, so after the inflate path callers get back
   * the parent they passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdepaturesTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is "parent" before any inflation, because
    // the lookups below need a container to search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent and its return value is
    // ignored; parent itself is what gets bound next.
    inflater.inflate(R.layout.nextdepatures_time_item, parent);
    return bind(parent);
  }

  @NonNull
  public static NextdepaturesTimeItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so that when the labeled block is left early it
    // names the view that was not found.
    int id;
    // Each break jumps past the return to the error path; reaching the return means all six views
    // were present.
    missingId: {
      id = R.id.departure_time_text;
      TextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.departure_unit;
      TextView departureUnit = ViewBindings.findChildViewById(rootView, id);
      if (departureUnit == null) {
        break missingId;
      }

      id = R.id.diverted_layout;
      RelativeLayout divertedLayout = ViewBindings.findChildViewById(rootView, id);
      if (divertedLayout == null) {
        break missingId;
      }

      id = R.id.ic_end_departures;
      RelativeLayout icEndDepartures = ViewBindings.findChildViewById(rootView, id);
      if (icEndDepartures == null) {
        break missingId;
      }

      id = R.id.realtime;
      AppCompatImageView realtime = ViewBindings.findChildViewById(rootView, id);
      if (realtime == null) {
        break missingId;
      }

      id = R.id.round_next_departure;
      RelativeLayout roundNextDeparture = ViewBindings.findChildViewById(rootView, id);
      if (roundNextDeparture == null) {
        break missingId;
      }

      return new NextdepaturesTimeItemBinding(rootView, departureTimeText, departureUnit,
          divertedLayout, icEndDepartures, realtime, roundNextDeparture);
    }
    // getResourceName gives the "package:type/entry" form, so a missing departure_unit, for
    // example, yields a message ending in "id/departure_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
