/*
 * Wraps an inflated subscriptions_item_value layout in typed references to its root and four child
 * views. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * then hands the view to bind. bind looks each child up by id in a fixed order and stops at the
 * first one that is absent.
 */
package com.calberio.route.databinding;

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

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.calberio.route.R;

/**
 * View binding for subscriptions_item_value: one transit pass with its switch; container aliases the root view.
 */
public final class SubscriptionsItemValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView explanationLink;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchMaterial valueSwitch;

  private SubscriptionsItemValueBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView explanationLink, @NonNull ImageView icon, @NonNull TextView title, @NonNull SwitchMaterial valueSwitch) {
    this.rootView = rootView;
    this.container = container;
    this.explanationLink = explanationLink;
    this.icon = icon;
    this.title = title;
    this.valueSwitch = valueSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent. bind
    // needs that root to cast it to ConstraintLayout, and the explicit addView then attaches it.
    View root = inflater.inflate(R.layout.subscriptions_item_value, parent, false);
    if (attachToParent) {
      // attachToParent is only meaningful with a non-null parent; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the container. The cast throws ClassCastException before any
      // child lookup if the view passed is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.explanationLink;
      ImageView explanationLink = ViewBindings.findChildViewById(rootView, id);
      if (explanationLink == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valueSwitch;
      SwitchMaterial valueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (valueSwitch == null) {
        break missingId;
      }

      return new SubscriptionsItemValueBinding((ConstraintLayout) rootView, container, explanationLink, icon, title, valueSwitch);
    }
    // id still holds the last id tried, so the message names the first missing child. For example,
    // it names valueSwitch when explanationLink, icon and title were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
