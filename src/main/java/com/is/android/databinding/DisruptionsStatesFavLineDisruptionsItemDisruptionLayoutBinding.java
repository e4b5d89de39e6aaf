/*
 * Binds the disruption row layout, whose root is a FrameLayout, and keeps its icon and name views
 * as fields. inflate creates the view and hands it to bind. bind looks up the icon, then the name,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionName;

  private DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding(
      @NonNull FrameLayout rootView, @NonNull ImageView disruptionIcon,
      @NonNull TextView disruptionName) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionName = disruptionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller gets a detached view. With attachToParent true the
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item_disruption_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so the failure path reports the right view. For
    // example, if the icon exists but the name does not, id holds R.id.disruption_name when the
    // block is left.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruption_name;
      TextView disruptionName = ViewBindings.findChildViewById(rootView, id);
      if (disruptionName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found; a root of another type
      // throws ClassCastException here.
      return new DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding((FrameLayout) rootView,
          disruptionIcon, disruptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
