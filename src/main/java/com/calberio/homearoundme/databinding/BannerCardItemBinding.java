/*
 * View binding for banner_card_item, a ConstraintLayout card with a dismiss image, an icon, a
 * title and a subtitle. inflate builds the view and passes it to bind, which resolves the four
 * children in a fixed order and stops at the first one that is absent.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class BannerCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerCardDismiss;

  @NonNull
  public final ImageView bannerCardIcon;

  @NonNull
  public final TextView bannerCardSubtitle;

  @NonNull
  public final TextView bannerCardTitle;

  private BannerCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerCardDismiss, @NonNull ImageView bannerCardIcon,
      @NonNull TextView bannerCardSubtitle, @NonNull TextView bannerCardTitle) {
    this.rootView = rootView;
    this.bannerCardDismiss = bannerCardDismiss;
    this.bannerCardIcon = bannerCardIcon;
    this.bannerCardSubtitle = bannerCardSubtitle;
    this.bannerCardTitle = bannerCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then attaches it, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.banner_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dismiss, icon, subtitle, title, and id is reassigned before each, so the throw
    // below names the first missing view and later ones are not checked. For example, if both icon
    // and title are absent, only banner_card_icon is reported.
    missingId: {
      id = R.id.banner_card_dismiss;
      ImageView bannerCardDismiss = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardDismiss == null) {
        break missingId;
      }

      id = R.id.banner_card_icon;
      ImageView bannerCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardIcon == null) {
        break missingId;
      }

      id = R.id.banner_card_subtitle;
      TextView bannerCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.banner_card_title;
      TextView bannerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BannerCardItemBinding((ConstraintLayout) rootView, bannerCardDismiss,
          bannerCardIcon, bannerCardSubtitle, bannerCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in the package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
