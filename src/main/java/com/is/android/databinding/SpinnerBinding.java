/*
 * Wraps the spinner layout, a RelativeLayout root with one required ProgressBar, in a typed
 * holder. The inflate overloads inflate the layout and delegate to bind. bind finds the progress
 * bar by id or throws with the id's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loader;

  /**
   * Called only from bind, once loader has been found non-null.
   */
  private SpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout attributes unapplied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for LayoutParams, and addView below attaches it, throwing if parent
    // is null while attachToParent is true.
    View root = inflater.inflate(R.layout.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still holding R.id.loader for the error message.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SpinnerBinding((RelativeLayout) rootView, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
