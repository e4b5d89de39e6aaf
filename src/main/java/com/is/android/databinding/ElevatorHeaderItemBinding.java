/*
 * Binds the elevator list header item: a LinearLayout root holding a date TextView and a stop-name
 * TextView. bind finds the date first and the stop name second, throwing with the missing id's
 * name if either is absent. Both inflate overloads end in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ElevatorHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textStopName;

  private ElevatorHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textStopName) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textStopName = textStopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elevator_header_item, parent, false);
    // Guarded by attachToParent only, so passing true with a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // If text_stop_name is missing while text_date exists, id is left at R.id.text_stop_name for
      // the message.
      id = R.id.text_stop_name;
      TextView textStopName = ViewBindings.findChildViewById(rootView, id);
      if (textStopName == null) {
        break missingId;
      }

      return new ElevatorHeaderItemBinding((LinearLayout) rootView, textDate, textStopName);
    }
    // The label missingId and this String can share a name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
