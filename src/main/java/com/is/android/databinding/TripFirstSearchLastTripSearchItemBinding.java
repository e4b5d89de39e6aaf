/*
 * Binds the trip_first_search_last_trip_search_item layout: a LinearLayout root with a name, from
 * and to blocks, and a via section with its title. The from and to blocks are not stored as raw
 * views. Each found view is passed to LastTripSearchOdViewBinding.bind, and the nested binding
 * becomes the field, so callers reach their children through from and to. Lookups run in order
 * from, name, to, via, viaTitle, and the first missing id is the one reported.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class TripFirstSearchLastTripSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LastTripSearchOdViewBinding from;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout odAndViaLayout;

  @NonNull
  public final LastTripSearchOdViewBinding to;

  @NonNull
  public final LinearLayout via;

  @NonNull
  public final TextView viaTitle;

  private TripFirstSearchLastTripSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LastTripSearchOdViewBinding from, @NonNull TextView name,
      @NonNull LinearLayout odAndViaLayout, @NonNull LastTripSearchOdViewBinding to,
      @NonNull LinearLayout via, @NonNull TextView viaTitle) {
    this.rootView = rootView;
    this.from = from;
    this.name = name;
    this.odAndViaLayout = odAndViaLayout;
    this.to = to;
    this.via = via;
    this.viaTitle = viaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_first_search_last_trip_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.from;
      View from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }
      // The nested binding is built as soon as from is found, so it is done before the later ids
      // are checked; the same holds for to below.
      LastTripSearchOdViewBinding binding_from = LastTripSearchOdViewBinding.bind(from);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // odAndViaLayout is not looked up: it is the root cast to LinearLayout, so it and getRoot()
      // are the same object. A root of another type throws ClassCastException here, before to is
      // checked.
      LinearLayout odAndViaLayout = (LinearLayout) rootView;

      id = R.id.to;
      View to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }
      LastTripSearchOdViewBinding binding_to = LastTripSearchOdViewBinding.bind(to);

      id = R.id.via;
      LinearLayout via = ViewBindings.findChildViewById(rootView, id);
      if (via == null) {
        break missingId;
      }

      id = R.id.viaTitle;
      TextView viaTitle = ViewBindings.findChildViewById(rootView, id);
      if (viaTitle == null) {
        break missingId;
      }

      return new TripFirstSearchLastTripSearchItemBinding((LinearLayout) rootView, binding_from,
          name, odAndViaLayout, binding_to, via, viaTitle);
    }
    // For example, a layout with from, name and to but no via reports via here, after both nested
    // bindings were already built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
