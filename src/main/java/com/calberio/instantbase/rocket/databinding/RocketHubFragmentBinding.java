/*
 * Binds the rocket hub layout to typed view fields. inflate builds the view tree from
 * rocket_hub_fragment and hands its root to bind, which looks up each required child by id and
 * fails at once when one is absent. The root view also serves as rocketRoot, so both fields hold
 * the same CoordinatorLayout.
 */
package com.calberio.instantbase.rocket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calberio.instantbase.rocket.R;

/**
 * Binding of the rocket hub screen: its app bar with the close button, the list of hub items, the
 * error text and the progress indicator. The root is the coordinator the hub is revealed in.
 */
public final class RocketHubFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rocketRoot;

  private RocketHubFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView closeButton,
      @NonNull TextView errorText, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rocketRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.errorText = errorText;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.rocketRoot = rocketRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself, so bind always receives the
    // inflated root rather than the parent; passing attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rocket_hub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketHubFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out to the exception below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself is the rocketRoot view; a root that is not
      // a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout rocketRoot = (CoordinatorLayout) rootView;

      return new RocketHubFragmentBinding((CoordinatorLayout) rootView, appBarLayout, closeButton,
          errorText, progress, recyclerView, rocketRoot);
    }
    // getResourceName turns the failed id into its full resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
