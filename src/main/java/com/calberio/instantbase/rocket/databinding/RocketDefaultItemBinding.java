/*
 * Binds the rocket_default_item layout, a ConstraintLayout root holding an icon and a title, to
 * typed fields. inflate creates the views and calls bind, which requires both children and throws
 * naming the first one missing. rootView_ and rootView refer to the same root layout.
 */
package com.calberio.instantbase.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.instantbase.rocket.R;

public final class RocketDefaultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private RocketDefaultItemBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView icon,
      @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.icon = icon;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RocketDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; when attachToParent is true the view is added here, so
    // the parent must not be null.
    View root = inflater.inflate(R.layout.rocket_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketDefaultItemBinding bind(@NonNull View rootView) {
    // Keeps the id last tried so the exception can name a missing child.
    int id;
    // Breaking out reaches the throw; the return runs only if icon and title are both found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RocketDefaultItemBinding((ConstraintLayout) rootView, icon, rootView_, title);
    }
    // Resource name such as package:id/title stands in for the int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
