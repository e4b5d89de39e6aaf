/*
 * Binds the line_disruptions_v2_empty_view layout, whose LinearLayout root is exposed twice:
 * through getRoot and as the emptyView field. bind performs no id lookup; it rejects null and
 * casts the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineDisruptionsV2EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, not a child; changes made through it affect the root view.
   */
  @NonNull
  public final LinearLayout emptyView;

  private LineDisruptionsV2EmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsV2EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsV2EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_disruptions_v2_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsV2EmptyViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The empty view is the root itself, so no search is made and bind can only fail on a null or
    // non-LinearLayout view.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new LineDisruptionsV2EmptyViewBinding((LinearLayout) rootView, emptyView);
  }
}
