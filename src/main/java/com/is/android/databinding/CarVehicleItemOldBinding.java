/*
 * Binds the views of the car_vehicle_item_old layout: the ConstraintLayout root and five
 * TextViews, without the plate and barrier views that CarVehicleItemBinding also binds. The
 * inflate overloads build the tree and pass it to bind. bind looks up each child by id in order
 * and stops at the first absent one with a NullPointerException naming it. Only when every view is
 * found does bind reach the private constructor.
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

import com.is.android.R;

public final class CarVehicleItemOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autonomy;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  /**
   * The same object as rootView, since bind casts the root and passes it twice.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView vehicle;

  @NonNull
  public final TextView vehicleName;

  private CarVehicleItemOldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView autonomy,
      @NonNull TextView description, @NonNull TextView distance, @NonNull ConstraintLayout root,
      @NonNull TextView vehicle, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.autonomy = autonomy;
    this.description = description;
    this.distance = distance;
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
  public static CarVehicleItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVehicleItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.car_vehicle_item_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarVehicleItemOldBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was missing.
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

      // A cast, not a lookup: a root of another type throws ClassCastException before vehicle and
      // vehicleName are searched.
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

      return new CarVehicleItemOldBinding((ConstraintLayout) rootView, autonomy, description,
          distance, root, vehicle, vehicleName);
    }
    // Turns the failed id into its resource name so the error names the view, for example a
    // missing vehicleName reports its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
