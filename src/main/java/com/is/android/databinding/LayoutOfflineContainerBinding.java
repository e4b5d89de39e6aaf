/*
 * Binds layout_offline_container, a FrameLayout root that is also exposed as offlineContainer,
 * holding one required OfflineBannerView child. Both inflate overloads end in bind, whose only
 * missing-view failure is an absent banner view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.offline.OfflineBannerView;

public final class LayoutOfflineContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OfflineBannerView offlineBannerView;

  /**
   * The same view as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final FrameLayout offlineContainer;

  private LayoutOfflineContainerBinding(@NonNull FrameLayout rootView,
      @NonNull OfflineBannerView offlineBannerView, @NonNull FrameLayout offlineContainer) {
    this.rootView = rootView;
    this.offlineBannerView = offlineBannerView;
    this.offlineContainer = offlineContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_offline_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineContainerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // There is a single lookup here, so when the break is taken, id is always
    // R.id.offline_banner_view.
    missingId: {
      id = R.id.offline_banner_view;
      // A view with this id that is not an OfflineBannerView throws ClassCastException at this
      // assignment rather than the missing-view exception.
      OfflineBannerView offlineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (offlineBannerView == null) {
        break missingId;
      }

      // The container is the root cast to FrameLayout; another root type would throw
      // ClassCastException.
      FrameLayout offlineContainer = (FrameLayout) rootView;

      return new LayoutOfflineContainerBinding((FrameLayout) rootView, offlineBannerView,
          offlineContainer);
    }
    // The id's resource name is looked up only on the failure path, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
