/*
 * Binds one timeline item layout whose root is a LinearLayout, keeping a typed field for each
 * required child. The two inflate methods create the layout and pass its root to bind, which can
 * also be called directly on an existing root. bind casts the root, looks up fourteen children
 * below it, and builds the holder through the private constructor. It throws a
 * NullPointerException naming the first child that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapV2TimelineItemExternalAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, since the child lookup searches
   * only beneath the root.
   */
  @NonNull
  public final LinearLayout externalAdLayout;

  @NonNull
  public final ImageView imageOrigin;

  @NonNull
  public final ImageView imageviewAvailablePlaces;

  @NonNull
  public final ImageView imageviewInfo;

  @NonNull
  public final ImageView imageviewPriceByplace;

  @NonNull
  public final RelativeLayout layoutAvailablePlaces;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutMatchingAds;

  @NonNull
  public final LinearLayout layoutOrigin;

  @NonNull
  public final RelativeLayout layoutPriceByplace;

  @NonNull
  public final TextView textOrigin;

  @NonNull
  public final TextView textviewAvailablePlacesValue;

  @NonNull
  public final TextView textviewInfo;

  @NonNull
  public final TextView textviewMatchingAds;

  @NonNull
  public final TextView textviewPriceByplaceValue;

  /**
   * Private; bind is its only caller, and it passes only views it has already found to be
   * non-null.
   */
  private RoadmapV2TimelineItemExternalAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout externalAdLayout, @NonNull ImageView imageOrigin,
      @NonNull ImageView imageviewAvailablePlaces, @NonNull ImageView imageviewInfo,
      @NonNull ImageView imageviewPriceByplace,
      @NonNull RelativeLayout layoutAvailablePlaces, @NonNull RelativeLayout layoutInfo,
      @NonNull RelativeLayout layoutMatchingAds, @NonNull LinearLayout layoutOrigin,
      @NonNull RelativeLayout layoutPriceByplace, @NonNull TextView textOrigin,
      @NonNull TextView textviewAvailablePlacesValue, @NonNull TextView textviewInfo,
      @NonNull TextView textviewMatchingAds, @NonNull TextView textviewPriceByplaceValue) {
    this.rootView = rootView;
    this.externalAdLayout = externalAdLayout;
    this.imageOrigin = imageOrigin;
    this.imageviewAvailablePlaces = imageviewAvailablePlaces;
    this.imageviewInfo = imageviewInfo;
    this.imageviewPriceByplace = imageviewPriceByplace;
    this.layoutAvailablePlaces = layoutAvailablePlaces;
    this.layoutInfo = layoutInfo;
    this.layoutMatchingAds = layoutMatchingAds;
    this.layoutOrigin = layoutOrigin;
    this.layoutPriceByplace = layoutPriceByplace;
    this.textOrigin = textOrigin;
    this.textviewAvailablePlacesValue = textviewAvailablePlacesValue;
    this.textviewInfo = textviewInfo;
    this.textviewMatchingAds = textviewMatchingAds;
    this.textviewPriceByplaceValue = textviewPriceByplaceValue;
  }

  /**
   * Returns the LinearLayout that bind received, identical to externalAdLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and carries no layout params from a
   * container.
   */
  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off in the inflater so that it returns the layout's own root instead of
    // parent; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_external_ad, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before any missing child could be reported.
      LinearLayout externalAdLayout = (LinearLayout) rootView;

      id = R.id.image_origin;
      ImageView imageOrigin = ViewBindings.findChildViewById(rootView, id);
      if (imageOrigin == null) {
        break missingId;
      }

      id = R.id.imageview_available_places;
      ImageView imageviewAvailablePlaces = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.imageview_info;
      ImageView imageviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInfo == null) {
        break missingId;
      }

      id = R.id.imageview_price_byplace;
      ImageView imageviewPriceByplace = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPriceByplace == null) {
        break missingId;
      }

      id = R.id.layout_available_places;
      RelativeLayout layoutAvailablePlaces = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_matching_ads;
      RelativeLayout layoutMatchingAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchingAds == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      LinearLayout layoutOrigin = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_price_byplace;
      RelativeLayout layoutPriceByplace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceByplace == null) {
        break missingId;
      }

      id = R.id.text_origin;
      TextView textOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textOrigin == null) {
        break missingId;
      }

      id = R.id.textview_available_places_value;
      TextView textviewAvailablePlacesValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewAvailablePlacesValue == null) {
        break missingId;
      }

      id = R.id.textview_info;
      TextView textviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewInfo == null) {
        break missingId;
      }

      id = R.id.textview_matching_ads;
      TextView textviewMatchingAds = ViewBindings.findChildViewById(rootView, id);
      if (textviewMatchingAds == null) {
        break missingId;
      }

      id = R.id.textview_price_byplace_value;
      TextView textviewPriceByplaceValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewPriceByplaceValue == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is passed twice, as rootView and
      // as externalAdLayout.
      return new RoadmapV2TimelineItemExternalAdBinding((LinearLayout) rootView, externalAdLayout,
          imageOrigin, imageviewAvailablePlaces, imageviewInfo, imageviewPriceByplace,
          layoutAvailablePlaces, layoutInfo, layoutMatchingAds, layoutOrigin, layoutPriceByplace,
          textOrigin, textviewAvailablePlacesValue, textviewInfo, textviewMatchingAds,
          textviewPriceByplaceValue);
    }
    // id still holds the resource of the lookup that failed. If both layout_info and text_origin
    // were absent, the message would name layout_info, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
