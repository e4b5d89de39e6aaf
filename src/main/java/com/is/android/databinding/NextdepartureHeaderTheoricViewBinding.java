/*
 * Wraps the nextdeparture_header_theoric_view layout, whose RelativeLayout root has no children
 * referenced here. bind does no lookups: it checks rootView for null, casts it, and exposes it
 * both as the root and as containerItem.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class NextdepartureHeaderTheoricViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView.
   */
  @NonNull
  public final RelativeLayout containerItem;

  private NextdepartureHeaderTheoricViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerItem) {
    this.rootView = rootView;
    this.containerItem = containerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.nextdeparture_header_theoric_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, and no child lookup touches rootView here. Without this
    // check, a null root would be stored silently instead of failing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout containerItem = (RelativeLayout) rootView;

    return new NextdepartureHeaderTheoricViewBinding((RelativeLayout) rootView, containerItem);
  }
}
