/*
 * Binds the modes_lines_flow_layout_text_view layout, whose only view is a TextView root. bind
 * needs no ID lookups: it casts the root and stores it both as the root and as
 * tripResultsPathDistanceText, so the two fields point at one object.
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

public final class ModesLinesFlowLayoutTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tripResultsPathDistanceText;

  private ModesLinesFlowLayoutTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView tripResultsPathDistanceText) {
    this.rootView = rootView;
    this.tripResultsPathDistanceText = tripResultsPathDistanceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modes_lines_flow_layout_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding bind(@NonNull View rootView) {
    // Guards against a null root explicitly, throwing NullPointerException with the message
    // rootView. Casting null succeeds in Java, so without this check a null root would be stored
    // in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tripResultsPathDistanceText = (TextView) rootView;
    return new ModesLinesFlowLayoutTextViewBinding((TextView) rootView,
        tripResultsPathDistanceText);
  }
}
