/*
 * Binds the scroll-based edit screen by storing its ScrollView root together with the one
 * LinearLayout that holds its content. bind looks that child up, and the inflate overloads feed
 * freshly inflated views into bind. A missing child stops construction with an exception naming
 * the absent id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class EditTrafficMonitoringFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contentEditTrafficMonitoring;

  private EditTrafficMonitoringFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentEditTrafficMonitoring) {
    this.rootView = rootView;
    this.contentEditTrafficMonitoring = contentEditTrafficMonitoring;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_fragment, parent, false);
    // Calling this with attachToParent true and a null parent throws, since addView is called
    // directly on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, on the break below, it still holds the id that was
      // not found.
      id = R.id.content_edit_traffic_monitoring;
      LinearLayout contentEditTrafficMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (contentEditTrafficMonitoring == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new EditTrafficMonitoringFragmentBinding((ScrollView) rootView,
          contentEditTrafficMonitoring);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
