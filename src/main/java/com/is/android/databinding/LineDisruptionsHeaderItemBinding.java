/*
 * Binds the line_disruptions_header_item layout, whose whole content is one TextView acting as the
 * root, so the binding only exposes that root through getRoot. inflate builds the view, and bind
 * checks it for null and casts it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineDisruptionsHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LineDisruptionsHeaderItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; addView attaches afterwards when asked.
    View root = inflater.inflate(R.layout.line_disruptions_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    return new LineDisruptionsHeaderItemBinding((TextView) rootView);
  }
}
