/*
 * Wraps the base_progress_view layout, whose root view is itself the progress container. inflate
 * always inflates detached, adds the result to the parent only if asked, and then bind casts that
 * root to FrameLayout and exposes it through both getRoot and progressContainer.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import java.util.Objects;

public final class BaseProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressContainer;

  private BaseProgressViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_progress_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProgressViewBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root is the container, so a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout progressContainer = (FrameLayout) rootView;

    return new BaseProgressViewBinding((FrameLayout) rootView, progressContainer);
  }
}
