/*
 * Gives typed access to the views of the taxi_trip_item_view layout: a call button, a location
 * icon and four text views under a ConstraintLayout root. inflate builds the tree and bind looks
 * up the six views in a fixed order, creating the immutable binding only if all are present.
 * Otherwise it reports the first missing view's resource name in a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * An immutable {@link ViewBinding} that provides automated assignment of Views to fields based
 * on the XML file.
 */
public final class TaxiTripItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final TextView taxiCompanyName;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView taxiIcon;

  @NonNull
  public final TextView taxiLocation;

  /**
   * Private, so bind is the only way to get an instance, and that guarantees all six fields point
   * at real views.
   */
  private TaxiTripItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callButton, @NonNull TextView driverName, @NonNull ImageView icLocation,
      @NonNull TextView taxiCompanyName, @NonNull TextView taxiIcon,
      @NonNull TextView taxiLocation) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.driverName = driverName;
    this.icLocation = icLocation;
    this.taxiCompanyName = taxiCompanyName;
    this.taxiIcon = taxiIcon;
    this.taxiLocation = taxiLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiTripItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiTripItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so the method returns the item's own root instead of the
    // parent.
    View root = inflater.inflate(R.layout.taxi_trip_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxiTripItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is callButton, driverName, icLocation, taxiCompanyName, taxiIcon, taxiLocation. For
    // example, if icLocation and taxiIcon were both absent, the message would name icLocation,
    // because the break happens at the third lookup.
    missingId: {
      id = R.id.callButton;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.icLocation;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.taxiCompanyName;
      TextView taxiCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (taxiCompanyName == null) {
        break missingId;
      }

      id = R.id.taxiIcon;
      TextView taxiIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxiIcon == null) {
        break missingId;
      }

      id = R.id.taxiLocation;
      TextView taxiLocation = ViewBindings.findChildViewById(rootView, id);
      if (taxiLocation == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; anything else throws ClassCastException.
      return new TaxiTripItemViewBinding((ConstraintLayout) rootView, callButton, driverName,
          icLocation, taxiCompanyName, taxiIcon, taxiLocation);
    }
    // Names the id that was set just before the null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
