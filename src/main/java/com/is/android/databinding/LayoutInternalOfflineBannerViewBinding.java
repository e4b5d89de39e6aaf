/*
 * Binds layout_internal_offline_banner_view, a LinearLayout root that is also exposed as
 * rootLayout. It holds five required children: a buttons layout, favorite-journey and plan
 * layouts, an icon and a text. Both inflate overloads funnel into bind, which looks up each child
 * in turn and throws NullPointerException naming the first absent id.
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

public final class LayoutInternalOfflineBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout offlineButtonsLayout;

  @NonNull
  public final LinearLayout offlineFavoriteJourney;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final LinearLayout offlinePlan;

  @NonNull
  public final TextView offlineText;

  /**
   * The same object as rootView, taken from the root instead of from a child lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutInternalOfflineBannerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout offlineButtonsLayout, @NonNull LinearLayout offlineFavoriteJourney,
      @NonNull ImageView offlineIcon, @NonNull LinearLayout offlinePlan,
      @NonNull TextView offlineText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.offlineButtonsLayout = offlineButtonsLayout;
    this.offlineFavoriteJourney = offlineFavoriteJourney;
    this.offlineIcon = offlineIcon;
    this.offlinePlan = offlinePlan;
    this.offlineText = offlineText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only shapes the inflation; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_internal_offline_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The lookup order decides which id is reported. For example, if both offline_icon and
    // offline_text are missing, only offline_icon appears in the message, because the break
    // happens at the first failure.
    missingId: {
      id = R.id.offline_buttons_layout;
      // findChildViewById infers its return type from the variable; a view with this id but of
      // another class throws ClassCastException here, not the missing-view exception.
      LinearLayout offlineButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (offlineButtonsLayout == null) {
        break missingId;
      }

      id = R.id.offline_favorite_journey;
      LinearLayout offlineFavoriteJourney = ViewBindings.findChildViewById(rootView, id);
      if (offlineFavoriteJourney == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.offline_plan;
      LinearLayout offlinePlan = ViewBindings.findChildViewById(rootView, id);
      if (offlinePlan == null) {
        break missingId;
      }

      id = R.id.offline_text;
      TextView offlineText = ViewBindings.findChildViewById(rootView, id);
      if (offlineText == null) {
        break missingId;
      }

      // This comes from the root, not from a lookup, so it can't take the missing-id path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException.
      return new LayoutInternalOfflineBannerViewBinding((LinearLayout) rootView,
          offlineButtonsLayout, offlineFavoriteJourney, offlineIcon, offlinePlan, offlineText,
          rootLayout);
    }
    // The message uses the resource name of the id that failed last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
