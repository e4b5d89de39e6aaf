/*
 * Binds one time-slot row: a CoordinatorLayout root holding a delete ImageButton, a TextView and a
 * LinearLayout. bind looks the three children up in turn and, if any lookup fails, throws with the
 * name of the first absent id. Both inflate overloads route through bind. The root also appears as
 * internalCoordinatorLayout, so that public field and getRoot() return the same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class EditTrafficMonitoringTimeSlotLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton delete;

  /**
   * Same object as the root, set by cast rather than by lookup.
   */
  @NonNull
  public final CoordinatorLayout internalCoordinatorLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout timeSlotLinearLayout;

  private EditTrafficMonitoringTimeSlotLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton delete, @NonNull CoordinatorLayout internalCoordinatorLayout,
      @NonNull TextView text, @NonNull LinearLayout timeSlotLinearLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.internalCoordinatorLayout = internalCoordinatorLayout;
    this.text = text;
    this.timeSlotLinearLayout = timeSlotLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_time_slot_layout, parent,
        false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.delete;
      // The delete button is searched first, so if several views are missing, the message names
      // this one.
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root is reused as this field by cast instead of a lookup, so no id is set and nothing
      // can fail at this step.
      CoordinatorLayout internalCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time_slot_linear_layout;
      LinearLayout timeSlotLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotLinearLayout == null) {
        break missingId;
      }

      return new EditTrafficMonitoringTimeSlotLayoutBinding((CoordinatorLayout) rootView, delete,
          internalCoordinatorLayout, text, timeSlotLinearLayout);
    }
    // id holds the first of the three ids whose lookup failed, for example R.id.text when delete
    // exists but text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
