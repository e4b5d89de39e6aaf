/*
 * Binds the next_departure_format_layout layout, a FrameLayout root around a single
 * MaterialButton. The inflate overloads create the tree and call bind. bind finds the button by ID
 * and returns a binding over root and button, or throws a NullPointerException naming
 * next_departure_format_button when the button is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class NextDepartureFormatLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under next_departure_format_button. A view of another class under that ID throws
   * ClassCastException in bind when assigned to this type.
   */
  @NonNull
  public final MaterialButton nextDepartureFormatButton;

  private NextDepartureFormatLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton nextDepartureFormatButton) {
    this.rootView = rootView;
    this.nextDepartureFormatButton = nextDepartureFormatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.next_departure_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.next_departure_format_button;
      MaterialButton nextDepartureFormatButton = ViewBindings.findChildViewById(rootView, id);
      if (nextDepartureFormatButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new NextDepartureFormatLayoutBinding((FrameLayout) rootView,
          nextDepartureFormatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
