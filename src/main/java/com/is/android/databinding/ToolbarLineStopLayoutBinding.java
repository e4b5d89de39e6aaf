/*
 * Binds the toolbar_line_stop_layout layout, rooted in a RelativeLayout, exposing a line
 * container, a LineIconView and the operatorName and stopName text views. Unlike the mode layout,
 * line here is a separate child found by id rather than the root. bind checks the ids in order
 * line, line_icon_view, operatorName, stopName and stops at the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class ToolbarLineStopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView stopName;

  private ToolbarLineStopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout line, @NonNull LineIconView lineIconView,
      @NonNull TextView operatorName, @NonNull TextView stopName) {
    this.rootView = rootView;
    this.line = line;
    this.lineIconView = lineIconView;
    this.operatorName = operatorName;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.toolbar_line_stop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.operatorName;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.stopName;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast to RelativeLayout is the last check and throws
      // ClassCastException for any other root type.
      return new ToolbarLineStopLayoutBinding((RelativeLayout) rootView, line, lineIconView,
          operatorName, stopName);
    }
    // Turns the failing id into its resource name, e.g. a layout without operatorName yields a
    // message ending in id/operatorName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
