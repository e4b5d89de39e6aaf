/*
 * Binds the keycloak_auth_fragment layout to typed references for an error TextView, a WebView and
 * a SwipeRefreshLayout, under a ConstraintLayout root that getRoot returns. inflate always
 * inflates without attaching, optionally adds the root to the parent, and passes it to bind. bind
 * looks up the three ids in order. The holder is built only once all three exist; otherwise a
 * NullPointerException names the first missing id.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.authentication.R;

public final class KeycloakAuthFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a layout missing several views reports errorText before the others.
   */
  @NonNull
  public final TextView errorText;

  @NonNull
  public final WebView webView;

  /**
   * Typed as SwipeRefreshLayout, although the same id maps to a ProgressBar in the webview
   * fragment binding; its spinner is controlled with setRefreshing.
   */
  @NonNull
  public final SwipeRefreshLayout webviewProgress;

  private KeycloakAuthFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull WebView webView,
      @NonNull SwipeRefreshLayout webviewProgress) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeycloakAuthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeycloakAuthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.keycloak_auth_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeycloakAuthFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new KeycloakAuthFragmentBinding((ConstraintLayout) rootView, errorText, webView,
          webviewProgress);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
