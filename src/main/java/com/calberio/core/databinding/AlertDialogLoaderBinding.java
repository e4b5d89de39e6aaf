/*
 * Wraps the alert_dialog_loader layout, keeping its ConstraintLayout root and the ProgressBar
 * whose id is loader. Both inflate overloads end in bind, which looks up the progress bar under
 * the given root and throws if it is not there.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;

/**
 * Instances come only from bind, so a binding always holds a non-null progress bar.
 */
public final class AlertDialogLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  private AlertDialogLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout's own root rather than
    // the parent, which bind needs; the root is added to the parent by hand afterwards.
    View root = inflater.inflate(R.layout.alert_dialog_loader, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogLoaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AlertDialogLoaderBinding((ConstraintLayout) rootView, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
