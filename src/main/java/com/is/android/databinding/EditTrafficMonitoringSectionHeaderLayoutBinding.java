/*
 * Holds the section header of the traffic monitoring editor: a LinearLayout root with a
 * SwitchCompat and a title TextView. bind finds both children in order and leaves the labeled
 * block as soon as one is missing, so the failing id can be reported. Both inflate overloads end
 * in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class EditTrafficMonitoringSectionHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView title;

  private EditTrafficMonitoringSectionHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchCompat, @NonNull TextView title) {
    this.rootView = rootView;
    this.switchCompat = switchCompat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringSectionHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringSectionHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only lends layout parameters, and the attach step
    // is done by hand just below when requested.
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_section_header_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringSectionHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.switchCompat;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no view carries the id.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // Reached only if the switch was found. If title is missing, id now points at R.id.title for
      // the message below.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EditTrafficMonitoringSectionHeaderLayoutBinding((LinearLayout) rootView,
          switchCompat, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
