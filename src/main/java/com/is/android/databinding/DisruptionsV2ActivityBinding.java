/*
 * Binds the activity layout, a LinearLayout root holding a FrameLayout container and a Toolbar.
 * inflate builds the view and calls bind. bind finds the container, then the toolbar, and throws a
 * NullPointerException with the resource name of the first one that is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class DisruptionsV2ActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view to pass to setContentView or to add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private DisruptionsV2ActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsV2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it has no parent layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsV2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.disruptions_v2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsV2ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search; with no container found, the message names container even if
    // toolbar is also missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a root of another
      // type throws ClassCastException.
      return new DisruptionsV2ActivityBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
