/*
 * Holds direct references to the views of the brand item detail layout so callers skip repeated
 * lookups. inflate creates the view tree and hands it to bind. bind finds each required view under
 * the root in a fixed order and builds the instance only when all seven exist; otherwise it
 * throws, naming the first missing id. The root must be a CoordinatorLayout.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

/**
 * Binding of the brand item detail screen: the map container above a bottom sheet holding the card
 * indicator, the detail cards, the primary action, the menu of other actions and the progress.
 */
public final class CommercialBrandItemDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView cardIndicator;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  private CommercialBrandItemDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView cardIndicator, @NonNull FrameLayout map,
      @NonNull MaterialButton moreButton, @NonNull MaterialButton primaryButton,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardIndicator = cardIndicator;
    this.map = map;
    this.moreButton = moreButton;
    this.primaryButton = primaryButton;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received.
    return rootView;
  }

  @NonNull
  public static CommercialBrandItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercialBrandItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.commercial_brand_item_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercialBrandItemDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the view that was not found. Views are searched among the descendants of rootView, not the
    // root itself.
    missingId: {
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.cardIndicator;
      TextView cardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardIndicator == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.moreButton;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes only after every lookup succeeds, so a root that isn't a CoordinatorLayout
      // throws ClassCastException here rather than the missing-view error.
      return new CommercialBrandItemDetailFragmentBinding((CoordinatorLayout) rootView, bottomSheet,
          cardIndicator, map, moreButton, primaryButton, progress, recyclerView);
    }
    // getResourceName gives the full package:type/name form, so the message names the id exactly,
    // for example one ending in id/progress when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
