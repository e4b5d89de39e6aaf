/*
 * Binds the waitingroom_activity layout: a RelativeLayout fab with its label, a nav button and an
 * included toolbar wrapped in its own ToolbarBinding, all under a CoordinatorLayout root. inflate
 * builds the tree and optionally attaches it, then calls bind. bind looks up each child once and
 * hands the toolbar view to ToolbarBinding.bind. A missing child ends binding with an exception
 * naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class WaitingroomActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout dialogContainer;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final TextView fabLabel;

  @NonNull
  public final ImageView navButton;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private WaitingroomActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout dialogContainer, @NonNull RelativeLayout fab,
      @NonNull TextView fabLabel, @NonNull ImageView navButton, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.fab = fab;
    this.fabLabel = fabLabel;
    this.navButton = navButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // dialogContainer is the root itself, cast before any id is stored. A root that is not a
      // CoordinatorLayout throws ClassCastException here, before any lookup.
      CoordinatorLayout dialogContainer = (CoordinatorLayout) rootView;

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabLabel;
      TextView fabLabel = ViewBindings.findChildViewById(rootView, id);
      if (fabLabel == null) {
        break missingId;
      }

      id = R.id.navButton;
      ImageView navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and then handed to ToolbarBinding.bind, whose
      // exceptions pass out of this method unchanged.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new WaitingroomActivityBinding((CoordinatorLayout) rootView, dialogContainer, fab,
          fabLabel, navButton, binding_toolbar);
    }
    // id holds whichever of fab, fabLabel, navButton or toolbar was first found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
