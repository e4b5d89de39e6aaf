/*
 * Binds the snackbar layout, whose root CoordinatorLayout is the only view exposed. bind looks up
 * no children: it casts the root and stores it twice, once as the root and once as
 * snackbarPosition.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SnackbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final CoordinatorLayout snackbarPosition;

  private SnackbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout snackbarPosition) {
    this.rootView = rootView;
    this.snackbarPosition = snackbarPosition;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are left without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done manually below, which fails at
    // addView if parent is null.
    View root = inflater.inflate(R.layout.snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no id lookup is made here that would otherwise fail
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CoordinatorLayout.
    CoordinatorLayout snackbarPosition = (CoordinatorLayout) rootView;

    return new SnackbarBinding((CoordinatorLayout) rootView, snackbarPosition);
  }
}
