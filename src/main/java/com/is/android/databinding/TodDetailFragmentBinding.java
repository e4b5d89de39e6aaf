/*
 * Wraps the tod_detail_fragment layout so callers reach its root ConstraintLayout and nine child
 * views as typed final fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind resolves every child by id before calling the private constructor. A layout lacking any
 * required child therefore yields an exception, never a partly filled binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class TodDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView detailBottomSheet;

  @NonNull
  public final MaterialButton detailPrimaryActionButton;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ConstraintLayout offlineContainer;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton refreshButton;

  /**
   * Private, so instances come only from bind, after every child was found under the same root.
   */
  private TodDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialCardView detailBottomSheet,
      @NonNull MaterialButton detailPrimaryActionButton, @NonNull FrameLayout map,
      @NonNull ConstraintLayout offlineContainer, @NonNull ImageView offlineImage,
      @NonNull TextView offlineText, @NonNull ProgressBar progress,
      @NonNull MaterialButton refreshButton) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.detailBottomSheet = detailBottomSheet;
    this.detailPrimaryActionButton = detailPrimaryActionButton;
    this.map = map;
    this.offlineContainer = offlineContainer;
    this.offlineImage = offlineImage;
    this.offlineText = offlineText;
    this.progress = progress;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so parent only supplies layout parameters. Attaching is
   * done by addView when attachToParent is true, which throws NullPointerException if parent is
   * null.
   */
  @NonNull
  public static TodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tod_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodDetailFragmentBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup returns null and the code breaks out of
    // the labeled block, id still names the missing view. Lookups run in field order, so if
    // several views are absent the first one checked is reported.
    int id;
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detailBottomSheet;
      MaterialCardView detailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomSheet == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButton;
      MaterialButton detailPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (detailPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.offlineContainer;
      ConstraintLayout offlineContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.offlineImage;
      ImageView offlineImage = ViewBindings.findChildViewById(rootView, id);
      if (offlineImage == null) {
        break missingId;
      }

      id = R.id.offlineText;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // The root is cast only after all nine children were found, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new TodDetailFragmentBinding((ConstraintLayout) rootView, coordinator,
          detailBottomSheet, detailPrimaryActionButton, map, offlineContainer, offlineImage,
          offlineText, progress, refreshButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // e.g. a missing progress bar gives a message ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
