/*
 * Holds typed, final references to the fourteen required children of the
 * favorites_next_departures_v2_generic_item layout and to its ConstraintLayout root. inflate
 * builds the layout and passes its root to bind, which can also wrap a root inflated elsewhere.
 * Besides ordinary widgets, bind requires two Barrier helpers, a Group and a plain divider View,
 * so removing any of these from the layout makes bind throw even though they show no content.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;

public final class FavoritesNextDeparturesV2GenericItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView cityStopArea;

  /**
   * Typed only as View, so a view of any class under this id passes the cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favoriteStopArea;

  @NonNull
  public final LineInfoLayout lineInfoLayout;

  @NonNull
  public final AppCompatImageButton menu;

  @NonNull
  public final ModeIconView modeIconView;

  @NonNull
  public final LinearLayout realtimeLayout;

  @NonNull
  public final Group showScheduleGroup;

  @NonNull
  public final TextView showSchedules;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView toValue;

  private FavoritesNextDeparturesV2GenericItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull TextView cityStopArea,
      @NonNull View divider, @NonNull ImageView favoriteStopArea,
      @NonNull LineInfoLayout lineInfoLayout, @NonNull AppCompatImageButton menu,
      @NonNull ModeIconView modeIconView, @NonNull LinearLayout realtimeLayout,
      @NonNull Group showScheduleGroup, @NonNull TextView showSchedules, @NonNull TextView stopName,
      @NonNull TextView toLabel, @NonNull TextView toValue) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.cityStopArea = cityStopArea;
    this.divider = divider;
    this.favoriteStopArea = favoriteStopArea;
    this.lineInfoLayout = lineInfoLayout;
    this.menu = menu;
    this.modeIconView = modeIconView;
    this.realtimeLayout = realtimeLayout;
    this.showScheduleGroup = showScheduleGroup;
    this.showSchedules = showSchedules;
    this.stopName = stopName;
    this.toLabel = toLabel;
    this.toValue = toValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesNextDeparturesV2GenericItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesNextDeparturesV2GenericItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.favorites_next_departures_v2_generic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesNextDeparturesV2GenericItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.cityStopArea;
      TextView cityStopArea = ViewBindings.findChildViewById(rootView, id);
      if (cityStopArea == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favoriteStopArea;
      ImageView favoriteStopArea = ViewBindings.findChildViewById(rootView, id);
      if (favoriteStopArea == null) {
        break missingId;
      }

      id = R.id.line_info_layout;
      LineInfoLayout lineInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoLayout == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ModeIconView modeIconView = ViewBindings.findChildViewById(rootView, id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.realtime_layout;
      LinearLayout realtimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLayout == null) {
        break missingId;
      }

      id = R.id.showScheduleGroup;
      Group showScheduleGroup = ViewBindings.findChildViewById(rootView, id);
      if (showScheduleGroup == null) {
        break missingId;
      }

      id = R.id.showSchedules;
      TextView showSchedules = ViewBindings.findChildViewById(rootView, id);
      if (showSchedules == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = ViewBindings.findChildViewById(rootView, id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.to_label;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.to_value;
      TextView toValue = ViewBindings.findChildViewById(rootView, id);
      if (toValue == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view exception.
      return new FavoritesNextDeparturesV2GenericItemBinding((ConstraintLayout) rootView, barrier2,
          barrier3, cityStopArea, divider, favoriteStopArea, lineInfoLayout, menu, modeIconView,
          realtimeLayout, showScheduleGroup, showSchedules, stopName, toLabel, toValue);
    }
    // getResourceName builds the package:id/entry text for the message and throws
    // Resources.NotFoundException for an id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
