/*
 * Holds the views of one tab item from route_tab_layout: a ConstraintLayout root with an icon and
 * a text value. bind builds the object by looking up each child and throws if one is missing, and
 * both inflate overloads end in bind.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.route.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance and every field is
 * non-null.
 */
public final class RouteTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The same object as rootView, because bind casts the root itself instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout tabRoot;

  @NonNull
  public final AppCompatTextView value;

  private RouteTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout tabRoot, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.tabRoot = tabRoot;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view afterwards, so bind receives the tab's own
   * root rather than parent. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static RouteTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so after a break id holds the first missing child; icon is checked
   * before value. A root that is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static RouteTabLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the child being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      ConstraintLayout tabRoot = (ConstraintLayout) rootView;

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new RouteTabLayoutBinding((ConstraintLayout) rootView, icon, tabRoot, value);
    }
    // Turns the id into its resource name for the message, so a missing value view reports that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
