/*
 * Binds the trip_first_search_last_trip_searches_header layout, whose root is a single TextView.
 * The binding exposes no child fields, so callers reach the text through getRoot().
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import java.util.Objects;

public final class TripFirstSearchLastTripSearchesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TripFirstSearchLastTripSearchesHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters. The view is added by
    // addView when attachToParent is true, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.trip_first_search_last_trip_searches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView". A root that is not a TextView throws
    // ClassCastException at the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new TripFirstSearchLastTripSearchesHeaderBinding((TextView) rootView);
  }
}
