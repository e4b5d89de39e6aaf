/*
 * Binds the line_stop_item layout to typed fields: an image, two text views, a
 * ConnectedLinesFlowLayout and an inner LinearLayout, all under a LinearLayout root. The inflate
 * overloads build the tree and hand it to bind. bind looks up the five ids in order and throws
 * naming the first absent one; otherwise it returns one immutable binding over the root and its
 * children.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.schedules.stops.ConnectedLinesFlowLayout;

public final class LineStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final TextView city;

  @NonNull
  public final ConnectedLinesFlowLayout connectedLineFlowLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout stopInfoLayout;

  private LineStopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView accessibilityInfo,
      @NonNull TextView city, @NonNull ConnectedLinesFlowLayout connectedLineFlowLayout,
      @NonNull TextView name, @NonNull LinearLayout stopInfoLayout) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.city = city;
    this.connectedLineFlowLayout = connectedLineFlowLayout;
    this.name = name;
    this.stopInfoLayout = stopInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, with attachToRoot false; attaching is the job of
    // addView below.
    View root = inflater.inflate(R.layout.line_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id at the missing view. For example, if accessibility_info and city are
    // present but connected_line_flow_layout is absent, the message names
    // connected_line_flow_layout and name is never searched.
    missingId: {
      id = R.id.accessibility_info;
      ImageView accessibilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.connected_line_flow_layout;
      // A view under this id of another class fails the assignment with ClassCastException rather
      // than being reported as missing.
      ConnectedLinesFlowLayout connectedLineFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLineFlowLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stop_info_layout;
      LinearLayout stopInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopInfoLayout == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout fails here after all five
      // lookups have passed.
      return new LineStopItemBinding((LinearLayout) rootView, accessibilityInfo, city,
          connectedLineFlowLayout, name, stopInfoLayout);
    }
    // Reached only by a break; resolves the held id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
