/*
 * Binds the train_item layout, a LinearLayout root holding a container_modes LinearLayout and a
 * name TextView. Either inflate overload ends in bind, which checks container_modes first and then
 * name, and builds the binding only when both are present.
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

public final class TrainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  private TrainItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerModes, @NonNull TextView name) {
    this.rootView = rootView;
    this.containerModes = containerModes;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout parameters. With attachToParent true
    // the view is added below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_modes;
      LinearLayout containerModes = ViewBindings.findChildViewById(rootView, id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new TrainItemBinding((LinearLayout) rootView, containerModes, name);
    }
    // Reached only by a break, with id set to whichever lookup failed first. For example, a layout
    // missing both views reports container_modes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
