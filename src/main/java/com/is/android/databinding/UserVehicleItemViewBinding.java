/*
 * Wraps the single-child vehicle item layout. bind finds the UserVehicleView with id vehicleView
 * under a LinearLayout root, and both inflate overloads reach bind after inflating
 * user_vehicle_item_view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.UserVehicleView;

public final class UserVehicleItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserVehicleView vehicleView;

  private UserVehicleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull UserVehicleView vehicleView) {
    this.rootView = rootView;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehicleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehicleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when asked; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.user_vehicle_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehicleItemViewBinding bind(@NonNull View rootView) {
    // id holds the looked-up view so a missing one can be reported by name
    int id;
    // There is only one lookup. If vehicleView is absent, the block is left and the exception
    // names that id. Otherwise the root is cast to LinearLayout, which throws ClassCastException
    // for any other root type.
    missingId: {
      id = R.id.vehicleView;
      UserVehicleView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      return new UserVehicleItemViewBinding((LinearLayout) rootView, vehicleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
