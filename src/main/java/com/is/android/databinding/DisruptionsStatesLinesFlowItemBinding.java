/*
 * Binds a layout that is a single FlowLayout with no child ids to resolve. The root is both the
 * private root and the public linesFlowLayout field, so bind only checks for null and casts.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class DisruptionsStatesLinesFlowItemBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  /**
   * Same object as the root, so views added to it become direct children of the item itself.
   */
  @NonNull
  public final FlowLayout linesFlowLayout;

  private DisruptionsStatesLinesFlowItemBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout linesFlowLayout) {
    this.rootView = rootView;
    this.linesFlowLayout = linesFlowLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disruptions_states_lines_flow_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast to null and give a binding whose fields are null;
    // the exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FlowLayout throws ClassCastException here.
    FlowLayout linesFlowLayout = (FlowLayout) rootView;

    return new DisruptionsStatesLinesFlowItemBinding((FlowLayout) rootView, linesFlowLayout);
  }
}
