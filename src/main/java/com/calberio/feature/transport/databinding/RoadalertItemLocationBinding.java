/*
 * Holds typed references to a roadalert location row: a text view and a switch inside a
 * LinearLayout root, which is also exposed as container. Inflation goes through bind, which finds
 * both children by id and throws, naming the first one that is absent.
 */
package com.calberio.feature.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calberio.feature.transport.R;

public final class RoadalertItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView number;

  @NonNull
  public final SwitchMaterial value;

  private RoadalertItemLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView number, @NonNull SwitchMaterial value) {
    this.rootView = rootView;
    this.container = container;
    this.number = number;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadalertItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadalertItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the row's own LinearLayout. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.roadalert_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadalertItemLocationBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "container" view
    LinearLayout container = (LinearLayout) rootView;

    // The container cast runs before any child is searched, so a root that is not a LinearLayout
    // throws ClassCastException before any missing-view check.
    int id;
    // id tracks the current lookup, so if the value switch is missing while number is present, the
    // message names the value entry.
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.value;
      SwitchMaterial value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RoadalertItemLocationBinding((LinearLayout) rootView, container, number, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
