/*
 * Binds the authentication_webview_fragment layout to typed references to its WebView and
 * ProgressBar, kept as final fields beside the ConstraintLayout root that getRoot returns. inflate
 * builds the layout and hands the root to bind. bind finds each child by id in order and builds
 * the holder only when every view is found. If one is missing, it throws a NullPointerException
 * naming the resource of the first id not found.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.authentication.R;

public final class AuthenticationWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewProgress;

  private AuthenticationWebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webView, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.webView = webView;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false, so parent only supplies layout parameters; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.authentication_webview_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationWebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AuthenticationWebviewFragmentBinding((ConstraintLayout) rootView, webView,
          webviewProgress);
    }
    // getResourceName gives the full package:type/entry name used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
