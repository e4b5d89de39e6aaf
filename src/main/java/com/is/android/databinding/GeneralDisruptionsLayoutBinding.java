/*
 * Binding for a layout whose root is itself a LineDisruptionLayout, so bind performs no child
 * lookups. Both rootView and lineDisruptionLayout refer to that same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class GeneralDisruptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LineDisruptionLayout rootView;

  @NonNull
  public final LineDisruptionLayout lineDisruptionLayout;

  private GeneralDisruptionsLayoutBinding(@NonNull LineDisruptionLayout rootView,
      @NonNull LineDisruptionLayout lineDisruptionLayout) {
    this.rootView = rootView;
    this.lineDisruptionLayout = lineDisruptionLayout;
  }

  @Override
  @NonNull
  public LineDisruptionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralDisruptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralDisruptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.general_disruptions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralDisruptionsLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check, a null root would yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LineDisruptionLayout.
    LineDisruptionLayout lineDisruptionLayout = (LineDisruptionLayout) rootView;

    return new GeneralDisruptionsLayoutBinding((LineDisruptionLayout) rootView, lineDisruptionLayout);
  }
}
