/*
 * Gives typed access to the views of the user_vehicle_view layout. inflate builds the view tree
 * and passes its root to bind, which looks up each required child by ID and stores it, with the
 * root, in a new immutable instance. If any required child is missing, bind throws, so every
 * instance it returns holds only non-null fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserVehicleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addVehicleTitleLayout;

  @NonNull
  public final AppCompatImageView buttonAddVehicle;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout itemUserOneVehicle;

  @NonNull
  public final TextView textviewTitleVehicles;

  @NonNull
  public final LinearLayout viewVehicles;

  private UserVehicleViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addVehicleTitleLayout, @NonNull AppCompatImageView buttonAddVehicle,
      @NonNull LinearLayout itemUserOneVehicle, @NonNull TextView textviewTitleVehicles,
      @NonNull LinearLayout viewVehicles) {
    this.rootView = rootView;
    this.addVehicleTitleLayout = addVehicleTitleLayout;
    this.buttonAddVehicle = buttonAddVehicle;
    this.itemUserOneVehicle = itemUserOneVehicle;
    this.textviewTitleVehicles = textviewTitleVehicles;
    this.viewVehicles = viewVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehicleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehicleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.user_vehicle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehicleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id; a failed lookup breaks out of this block with id
    // still naming the missing view, and the lookups after it are never tried.
    missingId: {
      id = R.id.add_vehicle_title_layout;
      RelativeLayout addVehicleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleTitleLayout == null) {
        break missingId;
      }

      id = R.id.button_add_vehicle;
      AppCompatImageView buttonAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVehicle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout; the same root is
      // cast again for rootView below.
      LinearLayout itemUserOneVehicle = (LinearLayout) rootView;

      id = R.id.textview_title_vehicles;
      TextView textviewTitleVehicles = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleVehicles == null) {
        break missingId;
      }

      id = R.id.view_vehicles;
      LinearLayout viewVehicles = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicles == null) {
        break missingId;
      }

      return new UserVehicleViewBinding((LinearLayout) rootView, addVehicleTitleLayout,
          buttonAddVehicle, itemUserOneVehicle, textviewTitleVehicles, viewVehicles);
    }
    // getResourceName turns the ID into its full resource name, for example one ending in
    // id/view_vehicles when the last lookup fails, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
