/*
 * Binds the line_disruptions_disruption_item layout, whose root is itself a LineDisruptionLayout,
 * so the binding holds only that root and has no child lookups. inflate creates the view and
 * passes it to bind, which checks for null and casts.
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

public final class LineDisruptionsDisruptionItemBinding implements ViewBinding {
  @NonNull
  private final LineDisruptionLayout rootView;

  private LineDisruptionsDisruptionItemBinding(@NonNull LineDisruptionLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LineDisruptionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsDisruptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsDisruptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_disruptions_disruption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsDisruptionItemBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast below, since casting null never
    // fails, and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LineDisruptionsDisruptionItemBinding((LineDisruptionLayout) rootView);
  }
}
