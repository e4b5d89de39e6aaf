/*
 * Binds the toolbar_line_mode_layout layout: a LinearLayout root holding a LineIconView and a
 * modeName TextView. bind looks up those two children by id and reports the first missing one by
 * resource name. The line field is not looked up; it is the root itself, so line and getRoot() are
 * the same LinearLayout.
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

public final class ToolbarLineModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView modeName;

  private ToolbarLineModeLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout line,
      @NonNull LineIconView lineIconView, @NonNull TextView modeName) {
    this.rootView = rootView;
    this.line = line;
    this.lineIconView = lineIconView;
    this.modeName = modeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_line_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException rather than
      // the missing-view exception. id is not yet assigned here, but every break below happens
      // after id is set.
      LinearLayout line = (LinearLayout) rootView;

      id = R.id.line_icon_view;
      LineIconView lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.modeName;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      return new ToolbarLineModeLayoutBinding((LinearLayout) rootView, line, lineIconView,
          modeName);
    }
    // id holds the id of the lookup that returned null, e.g. modeName when the icon was found but
    // the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
