/*
 * Wraps the root LinearLayout of the add-time-slot layout so callers can inflate it or bind an
 * existing view through the same ViewBinding interface. Both inflate overloads end in bind, which
 * only checks for null and casts, because this binding exposes no child views by id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class EditTrafficMonitoringAddTimeSlotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EditTrafficMonitoringAddTimeSlotLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringAddTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringAddTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent, when given, only supplies layout
    // parameters. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_add_time_slot_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringAddTimeSlotLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EditTrafficMonitoringAddTimeSlotLayoutBinding((LinearLayout) rootView);
  }
}
