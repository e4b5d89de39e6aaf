/*
 * Holds direct references to the four views of the vehicle-editing screen layout. inflate always
 * inflates without attaching and then adds the root to the parent itself when asked. Both inflate
 * paths end in bind, which looks up each view by id and builds the instance only when all four are
 * present.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserVehiculeUpdateView;

public final class UserUpdatevehiculeActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonDeleteVehicle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserVehiculeUpdateView vehicleView;

  private UserUpdatevehiculeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonDeleteVehicle,
      @NonNull Toolbar toolbar, @NonNull UserVehiculeUpdateView vehicleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDeleteVehicle = buttonDeleteVehicle;
    this.toolbar = toolbar;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUpdatevehiculeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserUpdatevehiculeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards still lets parent supply layout parameters;
    // with attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_updatevehicule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserUpdatevehiculeActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // The views are checked in the order below, and the first null leaves the block with id naming
    // it. For example, a layout lacking both button_delete_vehicle and toolbar reports
    // button_delete_vehicle.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_delete_vehicle;
      Button buttonDeleteVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleView;
      UserVehiculeUpdateView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      return new UserUpdatevehiculeActivityBinding((ConstraintLayout) rootView, appBarLayout,
          buttonDeleteVehicle, toolbar, vehicleView);
    }
    // getResourceName turns the integer id into its resource name for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
