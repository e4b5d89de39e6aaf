/*
 * Binds the keycloak_edit_profile_fragment layout to typed references for a WebView and a
 * SwipeRefreshLayout under a FrameLayout root that getRoot returns. inflate always inflates
 * without attaching, optionally adds the root to the parent, and calls bind. bind resolves the two
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.authentication.R;

public final class KeycloakEditProfileFragmentBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, not the ConstraintLayout used by the other webview bindings,
   * so callers that cast getRoot must expect it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final SwipeRefreshLayout webviewProgress;

  private KeycloakEditProfileFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webView, @NonNull SwipeRefreshLayout webviewProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeycloakEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeycloakEditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.keycloak_edit_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeycloakEditProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only webView is reported because it is checked first.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      SwipeRefreshLayout webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new KeycloakEditProfileFragmentBinding((FrameLayout) rootView, webView, webviewProgress);
    }
    // Builds the error from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
