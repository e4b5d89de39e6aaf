/*
 * Binds the views of the car_vehicle_item layout, a ConstraintLayout holding six TextViews and a
 * Barrier, into final fields. Either inflate overload builds the view tree and passes it to bind.
 * bind can also wrap a view inflated elsewhere. It looks up each child by id and hands them all to
 * the private constructor. The lookups run in field order and stop at the first missing view,
 * which ends in a NullPointerException naming that id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CarVehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autonomy;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView plate;

  @NonNull
  public final Barrier plateAutonomyBarrier;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final TextView vehicleName;

  private CarVehicleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autonomy,
      @NonNull TextView description, @NonNull TextView distance, @NonNull TextView plate,
      @NonNull Barrier plateAutonomyBarrier, @NonNull ConstraintLayout root,
      @NonNull TextView vehicle, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.autonomy = autonomy;
    this.description = description;
    this.distance = distance;
    this.plate = plate;
    this.plateAutonomyBarrier = plateAutonomyBarrier;
    this.root = root;
    this.vehicle = vehicle;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params, and then adds
    // the view by hand; so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.car_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarVehicleItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, with id still
    // holding the id that failed; only a full set of views returns from inside it.
    missingId: {
      id = R.id.autonomy;
      TextView autonomy = ViewBindings.findChildViewById(rootView, id);
      if (autonomy == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.plate;
      TextView plate = ViewBindings.findChildViewById(rootView, id);
      if (plate == null) {
        break missingId;
      }

      id = R.id.plateAutonomyBarrier;
      Barrier plateAutonomyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (plateAutonomyBarrier == null) {
        break missingId;
      }

      // The root is not searched for but cast directly, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.vehicle;
      TextView vehicle = ViewBindings.findChildViewById(rootView, id);
      if (vehicle == null) {
        break missingId;
      }

      id = R.id.vehicleName;
      TextView vehicleName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleName == null) {
        break missingId;
      }

      return new CarVehicleItemBinding((ConstraintLayout) rootView, autonomy, description, distance,
          plate, plateAutonomyBarrier, root, vehicle, vehicleName);
    }
    // For example, if the plate view is absent, id is R.id.plate here and the message ends with
    // its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
