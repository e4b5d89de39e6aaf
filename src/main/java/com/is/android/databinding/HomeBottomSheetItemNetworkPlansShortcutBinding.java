/*
 * Holds direct references to the card and the three button and layout pairs of a network plans
 * shortcut item, with no data variables and no rebinding. inflate inflates without attaching, adds
 * the root to the parent itself when asked, and hands the view to bind. bind looks up each child
 * by id and builds the holder only when all six are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class HomeBottomSheetItemNetworkPlansShortcutBinding implements ViewBinding {
  /**
   * Same object as itemContainer; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton generalPlansButton;

  @NonNull
  public final LinearLayout generalPlansLayout;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final MaterialButton localPlansButton;

  @NonNull
  public final LinearLayout localPlansLayout;

  @NonNull
  public final MaterialButton regionalPlansButton;

  @NonNull
  public final LinearLayout regionalPlansLayout;

  private HomeBottomSheetItemNetworkPlansShortcutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton generalPlansButton, @NonNull LinearLayout generalPlansLayout,
      @NonNull MaterialCardView itemContainer, @NonNull MaterialButton localPlansButton,
      @NonNull LinearLayout localPlansLayout, @NonNull MaterialButton regionalPlansButton,
      @NonNull LinearLayout regionalPlansLayout) {
    this.rootView = rootView;
    this.generalPlansButton = generalPlansButton;
    this.generalPlansLayout = generalPlansLayout;
    this.itemContainer = itemContainer;
    this.localPlansButton = localPlansButton;
    this.localPlansLayout = localPlansLayout;
    this.regionalPlansButton = regionalPlansButton;
    this.regionalPlansLayout = regionalPlansLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemNetworkPlansShortcutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemNetworkPlansShortcutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_network_plans_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemNetworkPlansShortcutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Every failed lookup breaks out of this block with id still holding the view being sought, so
    // the single throw below covers all six lookups.
    missingId: {
      id = R.id.generalPlansButton;
      // findChildViewById searches below rootView, so it can return null when the layout lacks
      // this id.
      MaterialButton generalPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (generalPlansButton == null) {
        break missingId;
      }

      id = R.id.generalPlansLayout;
      LinearLayout generalPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalPlansLayout == null) {
        break missingId;
      }

      // The root itself serves as the container, so rootView must be a MaterialCardView or this
      // cast throws ClassCastException.
      MaterialCardView itemContainer = (MaterialCardView) rootView;

      id = R.id.localPlansButton;
      MaterialButton localPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (localPlansButton == null) {
        break missingId;
      }

      id = R.id.localPlansLayout;
      LinearLayout localPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (localPlansLayout == null) {
        break missingId;
      }

      id = R.id.regionalPlansButton;
      MaterialButton regionalPlansButton = ViewBindings.findChildViewById(rootView, id);
      if (regionalPlansButton == null) {
        break missingId;
      }

      id = R.id.regionalPlansLayout;
      LinearLayout regionalPlansLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionalPlansLayout == null) {
        break missingId;
      }

      return new HomeBottomSheetItemNetworkPlansShortcutBinding((MaterialCardView) rootView,
          generalPlansButton, generalPlansLayout, itemContainer, localPlansButton,
          localPlansLayout, regionalPlansButton, regionalPlansLayout);
    }
    // Example: if localPlansLayout is absent, id holds R.id.localPlansLayout and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
