/*
 * Binds the line_disruptions_nothing_item layout, whose root is a LinearLayout with no referenced
 * children, so the binding holds only that root. Both inflate overloads end in bind, which rejects
 * null and casts the view.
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

public final class LineDisruptionsNothingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LineDisruptionsNothingItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsNothingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsNothingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_disruptions_nothing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsNothingItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this explicit check keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineDisruptionsNothingItemBinding((LinearLayout) rootView);
  }
}
