/*
 * Binds the launch_news_fragment layout, a RelativeLayout root with three required children: an
 * ImageButton, an ImageView and a MaterialButton. Both inflate overloads go through bind, which
 * looks up the children in field order and throws on the first one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class LaunchNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView imgAds;

  @NonNull
  public final MaterialButton moreInfoButton;

  private LaunchNewsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView imgAds,
      @NonNull MaterialButton moreInfoButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imgAds = imgAds;
    this.moreInfoButton = moreInfoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation while attach is false; with attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.launch_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchNewsFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // For example, if close_button is found but img_ads is not, the break leaves id equal to
    // R.id.img_ads, that name is reported, and more_info_button is never looked up.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.img_ads;
      ImageView imgAds = ViewBindings.findChildViewById(rootView, id);
      if (imgAds == null) {
        break missingId;
      }

      id = R.id.more_info_button;
      MaterialButton moreInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException.
      return new LaunchNewsFragmentBinding((RelativeLayout) rootView, closeButton, imgAds,
          moreInfoButton);
    }
    // The resource name of the failing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
