/*
 * Wraps the enable-all switch row from subscriptions_item_header_enable_all. container is the root
 * view itself rather than a child, so only enableAll is looked up. inflate creates the row
 * unattached and adds it to the parent only when asked. bind throws, naming the missing id, when
 * the switch is absent.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.calberio.route.R;

/**
 * View binding for subscriptions_item_header_enable_all: the switch toggling every pass of a category; container aliases the root view.
 */
public final class SubscriptionsItemHeaderEnableAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwitchMaterial enableAll;

  private SubscriptionsItemHeaderEnableAllBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull SwitchMaterial enableAll) {
    this.rootView = rootView;
    this.container = container;
    this.enableAll = enableAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsItemHeaderEnableAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsItemHeaderEnableAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscriptions_item_header_enable_all, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsItemHeaderEnableAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.enableAll;
      // findChildViewById searches beneath the root, so the switch must be a descendant, not the
      // root itself.
      SwitchMaterial enableAll = ViewBindings.findChildViewById(rootView, id);
      if (enableAll == null) {
        break missingId;
      }

      // rootView and container receive the same object, so getRoot() and container refer to one
      // view.
      return new SubscriptionsItemHeaderEnableAllBinding((ConstraintLayout) rootView, container, enableAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
