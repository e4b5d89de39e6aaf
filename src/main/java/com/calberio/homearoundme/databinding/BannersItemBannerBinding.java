/*
 * View binding for banners_item_banner, a LinearLayout with a title, a description, an icon, a
 * link text, a link button and top and bottom dividers. inflate builds the view and passes it to
 * bind, which checks seven children by id in a fixed order and throws on the first one missing.
 * The bannerRootLayout field reuses the root view instead of looking a child up.
 */
package com.calberio.homearoundme.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.calberio.homearoundme.R;

public final class BannersItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerLink;

  @NonNull
  public final MaterialButton bannerLinkButton;

  @NonNull
  public final LinearLayout bannerRootLayout;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  private BannersItemBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerDescription, @NonNull ImageView bannerIcon,
      @NonNull TextView bannerLink, @NonNull MaterialButton bannerLinkButton,
      @NonNull LinearLayout bannerRootLayout, @NonNull TextView bannerTitle,
      @NonNull View bottomDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bannerDescription = bannerDescription;
    this.bannerIcon = bannerIcon;
    this.bannerLink = bannerLink;
    this.bannerLinkButton = bannerLinkButton;
    this.bannerRootLayout = bannerRootLayout;
    this.bannerTitle = bannerTitle;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannersItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then attaches it, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.banners_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannersItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Order is description, icon, link, link button, title, bottom divider, top divider; id is
    // reassigned before each lookup so the throw reports the first view not found.
    missingId: {
      id = R.id.banner_description;
      TextView bannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (bannerDescription == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_link;
      TextView bannerLink = ViewBindings.findChildViewById(rootView, id);
      if (bannerLink == null) {
        break missingId;
      }

      id = R.id.banner_link_button;
      // The generic lookup gives a MaterialButton; a view with this id of another type would fail
      // with a ClassCastException rather than the missing-view error.
      MaterialButton bannerLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerLinkButton == null) {
        break missingId;
      }

      // No lookup: the root itself becomes bannerRootLayout, so this field and getRoot() return
      // the same object and this step cannot fail.
      LinearLayout bannerRootLayout = (LinearLayout) rootView;

      id = R.id.banner_title;
      TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      // Both dividers are typed as plain View, so any view kind with these ids is accepted.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here as well as above; either cast throws
      // ClassCastException if the root has another type.
      return new BannersItemBannerBinding((LinearLayout) rootView, bannerDescription, bannerIcon,
          bannerLink, bannerLinkButton, bannerRootLayout, bannerTitle, bottomDivider, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in the package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
