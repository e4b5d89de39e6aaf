/*
 * Binds base_error_view, whose root is itself an ErrorView, so bind does no child lookups: it
 * rejects a null view, casts it, and stores the same instance as both root and errorView.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.error.ErrorView;

import java.util.Objects;

public final class BaseErrorViewBinding implements ViewBinding {
  @NonNull
  private final ErrorView rootView;

  @NonNull
  public final ErrorView errorView;

  private BaseErrorViewBinding(@NonNull ErrorView rootView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ErrorView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.base_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseErrorViewBinding bind(@NonNull View rootView) {
    // Replaces the missing-ID check: with no children to find, a null view is the only lookup
    // failure and is reported with the name rootView; a root that is not an ErrorView fails the
    // cast below instead.
    Objects.requireNonNull(rootView, "rootView");

    ErrorView errorView = (ErrorView) rootView;
    return new BaseErrorViewBinding((ErrorView) rootView, errorView);
  }
}
