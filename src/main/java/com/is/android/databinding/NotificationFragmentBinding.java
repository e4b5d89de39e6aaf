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

/**
 * Caution: The ordering of parameters passed into the constructor of this class is brittle.
 *
 * This class is an implementation of {@link ViewBinding} for the {@code
 * notification_fragment} layout file.
 */
public final class NotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The layout has no child views with IDs, so the root is the only reference this binding keeps.
   */
  private NotificationFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params; the view is
    // added by hand below only when asked.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Only null is checked here; a root that is not a FrameLayout fails on the cast below with a
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new NotificationFragmentBinding((FrameLayout) rootView);
  }
}
