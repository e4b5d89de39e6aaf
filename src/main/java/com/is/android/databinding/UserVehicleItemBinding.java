/*
 * Binds the row layout for one vehicle: four image views and four text views inside a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the eight ids one by
 * one and either returns an instance holding all of them or throws NullPointerException naming the
 * first id it could not find. Nothing here sets text or images; callers fill the public fields
 * after binding.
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

public final class UserVehicleItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePlaces;

  @NonNull
  public final ImageView imageVehicle;

  @NonNull
  public final ImageView ivVehicleColor;

  @NonNull
  public final ImageView selectedCar;

  @NonNull
  public final TextView textAvailablePlaces;

  @NonNull
  public final TextView textVehicleBrand;

  @NonNull
  public final TextView textVehicleModel;

  @NonNull
  public final TextView tvVehicleColor;

  private UserVehicleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imagePlaces,
      @NonNull ImageView imageVehicle, @NonNull ImageView ivVehicleColor,
      @NonNull ImageView selectedCar, @NonNull TextView textAvailablePlaces,
      @NonNull TextView textVehicleBrand, @NonNull TextView textVehicleModel,
      @NonNull TextView tvVehicleColor) {
    this.rootView = rootView;
    this.imagePlaces = imagePlaces;
    this.imageVehicle = imageVehicle;
    this.ivVehicleColor = ivVehicleColor;
    this.selectedCar = selectedCar;
    this.textAvailablePlaces = textAvailablePlaces;
    this.textVehicleBrand = textVehicleBrand;
    this.textVehicleModel = textVehicleModel;
    this.tvVehicleColor = tvVehicleColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the row gets no layout parameters until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, because the row is added with
    // addView below. A true flag with a null parent therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.user_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehicleItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Lookup runs from image_places to tv_vehicle_color. Only the current id survives the break,
    // so a row missing both image_vehicle and text_vehicle_brand reports image_vehicle.
    missingId: {
      id = R.id.image_places;
      ImageView imagePlaces = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaces == null) {
        break missingId;
      }

      id = R.id.image_vehicle;
      ImageView imageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imageVehicle == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_color;
      ImageView ivVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleColor == null) {
        break missingId;
      }

      id = R.id.selected_car;
      ImageView selectedCar = ViewBindings.findChildViewById(rootView, id);
      if (selectedCar == null) {
        break missingId;
      }

      id = R.id.text_available_places;
      TextView textAvailablePlaces = ViewBindings.findChildViewById(rootView, id);
      if (textAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.text_vehicle_brand;
      TextView textVehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleBrand == null) {
        break missingId;
      }

      id = R.id.text_vehicle_model;
      TextView textVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleModel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color;
      TextView tvVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleColor == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new UserVehicleItemBinding((ConstraintLayout) rootView, imagePlaces, imageVehicle,
          ivVehicleColor, selectedCar, textAvailablePlaces, textVehicleBrand, textVehicleModel,
          tvVehicleColor);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
