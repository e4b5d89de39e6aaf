/*
 * Binds the home_fragment layout, whose root is a ConstraintLayout, to sixteen final view fields,
 * including six cards, a map wrapper view, a RecyclerView and a ViewStub. Either inflate overload
 * funnels into bind. bind checks fifteen ids in a fixed order and reuses the root for the public
 * rootView field. It throws a NullPointerException naming the first id it cannot find, so only a
 * fully resolved set of views reaches the constructor.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calberio.homearoundme.R;
import com.is.android.views.base.fragments.GenericMapTouchableWrapperLayout;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialCardView aroundMeBottomSheet;

  @NonNull
  public final MaterialCardView aroundMeIndicator;

  /**
   * Found anywhere under the root, not only as a direct child, because the lookup descends into
   * each child's subtree.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView detailBottomSheet;

  @NonNull
  public final MaterialCardView detailIndicator;

  @NonNull
  public final MaterialButton detailPrimaryActionButton;

  @NonNull
  public final CircularProgressIndicator detailPrimaryActionButtonLoading;

  @NonNull
  public final MaterialCardView homeBottomSheet;

  /**
   * Holds the stub itself, not the layout it may later inflate. Being final, this field is not
   * updated when the stub is inflated and replaced in the hierarchy.
   */
  @NonNull
  public final ViewStub homeButtonsStub;

  @NonNull
  public final RecyclerView homeDisruptionNotificationRecycler;

  @NonNull
  public final MaterialCardView homeIndicator;

  /**
   * The view with id map must be this wrapper class or a subclass, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final GenericMapTouchableWrapperLayout map;

  @NonNull
  public final ImageView mapCenterPoint;

  /**
   * Same instance as rootView_, exposed publicly. bind fills it by casting the root, since the
   * child search never returns the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout scope;

  @NonNull
  public final View statusBarBackground;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialCardView aroundMeBottomSheet, @NonNull MaterialCardView aroundMeIndicator,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialCardView detailBottomSheet,
      @NonNull MaterialCardView detailIndicator,
      @NonNull MaterialButton detailPrimaryActionButton,
      @NonNull CircularProgressIndicator detailPrimaryActionButtonLoading,
      @NonNull MaterialCardView homeBottomSheet, @NonNull ViewStub homeButtonsStub,
      @NonNull RecyclerView homeDisruptionNotificationRecycler,
      @NonNull MaterialCardView homeIndicator, @NonNull GenericMapTouchableWrapperLayout map,
      @NonNull ImageView mapCenterPoint, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout scope, @NonNull View statusBarBackground) {
    this.rootView_ = rootView_;
    this.aroundMeBottomSheet = aroundMeBottomSheet;
    this.aroundMeIndicator = aroundMeIndicator;
    this.coordinator = coordinator;
    this.detailBottomSheet = detailBottomSheet;
    this.detailIndicator = detailIndicator;
    this.detailPrimaryActionButton = detailPrimaryActionButton;
    this.detailPrimaryActionButtonLoading = detailPrimaryActionButtonLoading;
    this.homeBottomSheet = homeBottomSheet;
    this.homeButtonsStub = homeButtonsStub;
    this.homeDisruptionNotificationRecycler = homeDisruptionNotificationRecycler;
    this.homeIndicator = homeIndicator;
    this.map = map;
    this.mapCenterPoint = mapCenterPoint;
    this.rootView = rootView;
    this.scope = scope;
    this.statusBarBackground = statusBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the failing id in it. If detailIndicator
    // and scope were both missing, detailIndicator is tried first, so the exception names it and
    // scope is never looked up.
    missingId: {
      id = R.id.aroundMeBottomSheet;
      MaterialCardView aroundMeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeBottomSheet == null) {
        break missingId;
      }

      id = R.id.aroundMeIndicator;
      MaterialCardView aroundMeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (aroundMeIndicator == null) {
        break missingId;
      }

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

      id = R.id.detailIndicator;
      MaterialCardView detailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailIndicator == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButton;
      MaterialButton detailPrimaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (detailPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButtonLoading;
      // The lookup result is cast to the declared type. A view with this id that is not a
      // CircularProgressIndicator throws ClassCastException rather than the missing-view error.
      CircularProgressIndicator detailPrimaryActionButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (detailPrimaryActionButtonLoading == null) {
        break missingId;
      }

      id = R.id.homeBottomSheet;
      MaterialCardView homeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomSheet == null) {
        break missingId;
      }

      id = R.id.home_buttons_stub;
      ViewStub homeButtonsStub = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonsStub == null) {
        break missingId;
      }

      id = R.id.homeDisruptionNotificationRecycler;
      RecyclerView homeDisruptionNotificationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeDisruptionNotificationRecycler == null) {
        break missingId;
      }

      id = R.id.homeIndicator;
      MaterialCardView homeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeIndicator == null) {
        break missingId;
      }

      id = R.id.map;
      GenericMapTouchableWrapperLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_center_point;
      ImageView mapCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapCenterPoint == null) {
        break missingId;
      }

      // This cast comes after thirteen lookups, so a root of the wrong type is reported only once
      // all thirteen ids are present.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.scope;
      ConstraintLayout scope = ViewBindings.findChildViewById(rootView, id);
      if (scope == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      // The root is passed twice: once cast here for getRoot and once as rootView1 for the public
      // field, so both fields hold the same view.
      return new HomeFragmentBinding((ConstraintLayout) rootView, aroundMeBottomSheet,
          aroundMeIndicator, coordinator, detailBottomSheet, detailIndicator,
          detailPrimaryActionButton, detailPrimaryActionButtonLoading, homeBottomSheet,
          homeButtonsStub, homeDisruptionNotificationRecycler, homeIndicator, map, mapCenterPoint,
          rootView1, scope, statusBarBackground);
    }
    // Builds the message from the full package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
