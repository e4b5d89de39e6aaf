/*
 * Binds the line_selector_item layout to typed fields: the ConstraintLayout root, a frame that
 * holds a line icon view, a name text and an image. containerItem is the root itself. The other
 * four views are children that bind finds by id in a fixed order, and it throws naming the first
 * one that is missing. The inflate overloads build the tree and always finish in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class LineSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerItem;

  @NonNull
  public final FrameLayout lsiContainerLineIcon;

  @NonNull
  public final LineIconViewV2 lsiLineIconView;

  @NonNull
  public final TextView lsiLineName;

  @NonNull
  public final ImageView lsiSelectedLine;

  private LineSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerItem, @NonNull FrameLayout lsiContainerLineIcon,
      @NonNull LineIconViewV2 lsiLineIconView, @NonNull TextView lsiLineName,
      @NonNull ImageView lsiSelectedLine) {
    this.rootView = rootView;
    this.containerItem = containerItem;
    this.lsiContainerLineIcon = lsiContainerLineIcon;
    this.lsiLineIconView = lsiLineIconView;
    this.lsiLineName = lsiLineName;
    this.lsiSelectedLine = lsiSelectedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the root's layout params; addView below attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.line_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineSelectorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout containerItem = (ConstraintLayout) rootView;

      id = R.id.lsi_container_line_icon;
      FrameLayout lsiContainerLineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lsiContainerLineIcon == null) {
        break missingId;
      }

      id = R.id.lsi_line_icon_view;
      // The typed assignment means a view under this id that is not a LineIconViewV2 fails with
      // ClassCastException instead of being reported as missing.
      LineIconViewV2 lsiLineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lsiLineIconView == null) {
        break missingId;
      }

      id = R.id.lsi_line_name;
      TextView lsiLineName = ViewBindings.findChildViewById(rootView, id);
      if (lsiLineName == null) {
        break missingId;
      }

      id = R.id.lsi_selected_line;
      ImageView lsiSelectedLine = ViewBindings.findChildViewById(rootView, id);
      if (lsiSelectedLine == null) {
        break missingId;
      }

      // The root is passed both as rootView and as containerItem.
      return new LineSelectorItemBinding((ConstraintLayout) rootView, containerItem,
          lsiContainerLineIcon, lsiLineIconView, lsiLineName, lsiSelectedLine);
    }
    // Only reached by a break; the message names the id still held, for example lsi_line_name when
    // that is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
