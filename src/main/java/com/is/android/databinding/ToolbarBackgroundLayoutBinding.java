/*
 * Binds the toolbar_background_layout layout, whose root is itself the single image view, so
 * getRoot() and toolbarBackgroundImage return the same AppCompatImageView. Inflation follows the
 * usual path: inflate without attaching, add to the parent on request, then bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import java.util.Objects;

public final class ToolbarBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView toolbarBackgroundImage;

  private ToolbarBackgroundLayoutBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView toolbarBackgroundImage) {
    this.rootView = rootView;
    this.toolbarBackgroundImage = toolbarBackgroundImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView", before
    // either cast runs. A root of another type fails on the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ToolbarBackgroundLayoutBinding((AppCompatImageView) rootView,
        (AppCompatImageView) rootView);
  }
}
