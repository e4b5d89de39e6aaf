/*
 * Binds the small driver/passenger icon layout, whose LinearLayout root contains one ImageView.
 * inflate builds the view and may add it to a parent before calling bind. bind returns the binding
 * only when the icon child is found, and otherwise throws with its resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

/**
 * Both fields are non-null and final once bind succeeds.
 */
public final class RidesharingIconDriverPassengerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  private RidesharingIconDriverPassengerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RidesharingIconDriverPassengerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RidesharingIconDriverPassengerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next line, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.ridesharing_icon_driver_passenger_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RidesharingIconDriverPassengerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so on failure id is always R.id.icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new RidesharingIconDriverPassengerViewBinding((LinearLayout) rootView, icon);
    }
    // Reached only through the break above. It resolves the id to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
