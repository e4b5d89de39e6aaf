/*
 * Binds line_detail_tab_toolbar, a LinearLayout root with two required children: a LineIconView
 * and a TextView for the operator name. Both inflate overloads end in bind, which throws
 * NullPointerException naming the first child that is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class LineDetailTabToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView operatorName;

  private LineDetailTabToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LineIconView lineIconView, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.lineIconView = lineIconView;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDetailTabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDetailTabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.line_detail_tab_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDetailTabToolbarBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The line icon is checked before the operator name, so if both are missing only
    // R.id.line_icon_view is reported.
    missingId: {
      id = R.id.line_icon_view;
      // A view with this id that is not a LineIconView throws ClassCastException at this
      // assignment.
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.operatorName;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new LineDetailTabToolbarBinding((LinearLayout) rootView, lineIconView, operatorName);
    }
    // The failing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
