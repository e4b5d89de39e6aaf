/*
 * Binds the time filter layout, whose three buttons are inflated straight into a parent the caller
 * supplies. inflate adds the layout's views to parent and then binds on parent itself, so the
 * binding's root is the caller's ViewGroup rather than a new view. bind finds the current, future
 * and twitter buttons in that order, and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class DisruptionsTimeFilterLayoutBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received, for example the parent given to
   * inflate, not a view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton timeFilterCurrentRadioButton;

  @NonNull
  public final MaterialButton timeFilterFutureRadioButton;

  @NonNull
  public final MaterialButton timeFilterTwitterRadioButton;

  private DisruptionsTimeFilterLayoutBinding(@NonNull View rootView,
      @NonNull MaterialButton timeFilterCurrentRadioButton,
      @NonNull MaterialButton timeFilterFutureRadioButton,
      @NonNull MaterialButton timeFilterTwitterRadioButton) {
    this.rootView = rootView;
    this.timeFilterCurrentRadioButton = timeFilterCurrentRadioButton;
    this.timeFilterFutureRadioButton = timeFilterFutureRadioButton;
    this.timeFilterTwitterRadioButton = timeFilterTwitterRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsTimeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be inflated into a parent, so a null parent is rejected at once with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate with a non-null root attaches the inflated views to parent.
    inflater.inflate(R.layout.disruptions_time_filter_layout, parent);
    // Lookups search below parent, so the button ids must not be used by other views under the
    // same parent, or the first match found is bound.
    return bind(parent);
  }

  @NonNull
  public static DisruptionsTimeFilterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If none of the buttons is found, the exception names time_filter_current_radio_button,
    // because it is searched first.
    missingId: {
      id = R.id.time_filter_current_radio_button;
      MaterialButton timeFilterCurrentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterCurrentRadioButton == null) {
        break missingId;
      }

      id = R.id.time_filter_future_radio_button;
      MaterialButton timeFilterFutureRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterFutureRadioButton == null) {
        break missingId;
      }

      id = R.id.time_filter_twitter_radio_button;
      MaterialButton timeFilterTwitterRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterTwitterRadioButton == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts any View type as root, unlike the other
      // bindings in this package.
      return new DisruptionsTimeFilterLayoutBinding(rootView, timeFilterCurrentRadioButton,
          timeFilterFutureRadioButton, timeFilterTwitterRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
