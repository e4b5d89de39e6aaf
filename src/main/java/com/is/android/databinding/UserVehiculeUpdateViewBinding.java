/*
 * Holds typed references to the views of the user_vehicule_update_view layout, whose root is a
 * RelativeLayout. Inflating goes through inflate, which hands the new root to bind; bind finds the
 * chip group, the colour text and three text input layouts by ID and builds the instance. If any
 * of those five is missing, bind throws NullPointerException naming the first one absent, so no
 * instance is built with a null field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class UserVehiculeUpdateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * fields is the root itself rather than a child: bind assigns the cast root here, so it is the
   * same object as getRoot().
   */
  @NonNull
  public final RelativeLayout fields;

  @NonNull
  public final TextView textVehicleColor;

  @NonNull
  public final TextInputLayout textinputlayoutVehicleBrand;

  @NonNull
  public final TextInputLayout textinputlayoutVehicleMake;

  @NonNull
  public final TextInputLayout textinputlayoutVehicleSeats;

  private UserVehiculeUpdateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull RelativeLayout fields,
      @NonNull TextView textVehicleColor,
      @NonNull TextInputLayout textinputlayoutVehicleBrand,
      @NonNull TextInputLayout textinputlayoutVehicleMake,
      @NonNull TextInputLayout textinputlayoutVehicleSeats) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.fields = fields;
    this.textVehicleColor = textVehicleColor;
    this.textinputlayoutVehicleBrand = textinputlayoutVehicleBrand;
    this.textinputlayoutVehicleMake = textinputlayoutVehicleMake;
    this.textinputlayoutVehicleSeats = textinputlayoutVehicleSeats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehiculeUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehiculeUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; the root is added to parent afterwards only when attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.user_vehicule_update_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehiculeUpdateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; each sets id before searching, so breaking out leaves the
    // failing ID for the message below.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout,
      // and that happens before the remaining lookups run.
      RelativeLayout fields = (RelativeLayout) rootView;

      id = R.id.text_vehicle_color;
      TextView textVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (textVehicleColor == null) {
        break missingId;
      }

      id = R.id.textinputlayout_vehicle_brand;
      TextInputLayout textinputlayoutVehicleBrand = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutVehicleBrand == null) {
        break missingId;
      }

      id = R.id.textinputlayout_vehicle_make;
      TextInputLayout textinputlayoutVehicleMake = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutVehicleMake == null) {
        break missingId;
      }

      id = R.id.textinputlayout_vehicle_seats;
      TextInputLayout textinputlayoutVehicleSeats = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutVehicleSeats == null) {
        break missingId;
      }

      return new UserVehiculeUpdateViewBinding((RelativeLayout) rootView, chipGroup, fields,
          textVehicleColor, textinputlayoutVehicleBrand, textinputlayoutVehicleMake,
          textinputlayoutVehicleSeats);
    }
    // Reached only through a break; for example, a missing textinputlayout_vehicle_seats gives a
    // message ending in id/textinputlayout_vehicle_seats.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
