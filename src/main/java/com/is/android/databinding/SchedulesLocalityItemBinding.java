/*
 * Binds the schedules_locality_item layout, a LinearLayout row with a menu image and a name text.
 * The inflate overloads create the row and call bind. bind looks up both children by ID and hands
 * them to the private constructor, or throws naming the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesLocalityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView localityMenu;

  @NonNull
  public final TextView localityName;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private SchedulesLocalityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView localityMenu, @NonNull TextView localityName) {
    this.rootView = rootView;
    this.localityMenu = localityMenu;
    this.localityName = localityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLocalityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLocalityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the row itself. With attachToParent true the
    // row is then added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.schedules_locality_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLocalityItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // If locality_menu is missing, locality_name is never looked up and the error names
    // locality_menu.
    missingId: {
      id = R.id.locality_menu;
      ImageView localityMenu = ViewBindings.findChildViewById(rootView, id);
      if (localityMenu == null) {
        break missingId;
      }

      id = R.id.locality_name;
      TextView localityName = ViewBindings.findChildViewById(rootView, id);
      if (localityName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after both children were
      // found.
      return new SchedulesLocalityItemBinding((LinearLayout) rootView, localityMenu, localityName);
    }
    // getResourceName reports the ID left in id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
