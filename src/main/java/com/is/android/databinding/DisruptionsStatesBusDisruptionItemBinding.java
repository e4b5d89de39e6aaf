/*
 * Wraps an inflated disruptions_states_bus_disruption_item layout, exposing its root LinearLayout,
 * one ImageView and one TextView. inflate creates the view detached, adds it to the parent when
 * asked, and hands it to bind. bind looks up both children and builds the binding only when both
 * exist.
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

public final class DisruptionsStatesBusDisruptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionText;

  private DisruptionsStatesBusDisruptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView disruptionIcon, @NonNull TextView disruptionText) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionText = disruptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesBusDisruptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesBusDisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters; addView then
    // attaches it, so a null parent cannot be combined with attachToParent true.
    View root = inflater.inflate(R.layout.disruptions_states_bus_disruption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesBusDisruptionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // disruption_icon is looked up before disruption_text, so when both are absent the exception
    // names disruption_icon.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruption_text;
      TextView disruptionText = ViewBindings.findChildViewById(rootView, id);
      if (disruptionText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DisruptionsStatesBusDisruptionItemBinding((LinearLayout) rootView, disruptionIcon,
          disruptionText);
    }
    // Converts the failed id to its resource name, such as the package, type and entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
