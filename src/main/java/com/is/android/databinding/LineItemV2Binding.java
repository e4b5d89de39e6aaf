/*
 * Binds the views of the line_item_v2 layout to typed fields, so callers need no repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id in a fixed order, stops at the first one that is absent and throws with
 * that id's resource name. Otherwise it returns a single immutable binding that holds every view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;

public final class LineItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final TextView lineAccessibilityInfo;

  @NonNull
  public final LineInfoLayout lineInfoView;

  @NonNull
  public final ImageView lineMenu;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView subnetworkName;

  private LineItemV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerImg,
      @NonNull LinearLayout containerItem, @NonNull TextView lineAccessibilityInfo,
      @NonNull LineInfoLayout lineInfoView, @NonNull ImageView lineMenu,
      @NonNull TextView lineName, @NonNull TextView subnetworkName) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.containerItem = containerItem;
    this.lineAccessibilityInfo = lineAccessibilityInfo;
    this.lineInfoView = lineInfoView;
    this.lineMenu = lineMenu;
    this.lineName = lineName;
    this.subnetworkName = subnetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.line_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id at the missing view's id and falls through to the throw; a full run
    // returns from inside. Because lookups run in this order, if both line_menu and line_name are
    // absent only line_menu is reported.
    missingId: {
      id = R.id.container_img;
      FrameLayout containerImg = ViewBindings.findChildViewById(rootView, id);
      if (containerImg == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a LinearLayout fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.line_accessibility_info;
      TextView lineAccessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineAccessibilityInfo == null) {
        break missingId;
      }

      id = R.id.line_info_view;
      LineInfoLayout lineInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoView == null) {
        break missingId;
      }

      id = R.id.line_menu;
      ImageView lineMenu = ViewBindings.findChildViewById(rootView, id);
      if (lineMenu == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.subnetwork_name;
      TextView subnetworkName = ViewBindings.findChildViewById(rootView, id);
      if (subnetworkName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerItem.
      return new LineItemV2Binding((LinearLayout) rootView, containerImg, containerItem,
          lineAccessibilityInfo, lineInfoView, lineMenu, lineName, subnetworkName);
    }
    // Reached only by a break; turns the held id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
