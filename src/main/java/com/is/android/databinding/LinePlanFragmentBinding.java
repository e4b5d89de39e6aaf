/*
 * Binds the image, a RelativeLayout panel, the progress bar and the web view of the
 * line_plan_fragment layout to typed fields. Inflation ends in bind, which checks the four ids in
 * order and throws on the first absent one, naming it. Otherwise bind wraps the RelativeLayout
 * root and its children in one immutable binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LinePlanFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout noPlansView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webPage;

  private LinePlanFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout noPlansView, @NonNull ProgressBar progressBar,
      @NonNull WebView webPage) {
    this.rootView = rootView;
    this.img = img;
    this.noPlansView = noPlansView;
    this.progressBar = progressBar;
    this.webPage = webPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinePlanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinePlanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params; attaching, when asked for, is
    // done by addView below.
    View root = inflater.inflate(R.layout.line_plan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinePlanFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id at the first missing id. For example, with img present and no_plans_view
    // absent, the throw names no_plans_view, and progressBar and webPage are never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.no_plans_view;
      RelativeLayout noPlansView = ViewBindings.findChildViewById(rootView, id);
      if (noPlansView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webPage;
      WebView webPage = ViewBindings.findChildViewById(rootView, id);
      if (webPage == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type passes every check and then
      // fails here with ClassCastException.
      return new LinePlanFragmentBinding((RelativeLayout) rootView, img, noPlansView, progressBar,
          webPage);
    }
    // Reached only through a break; resolves the held id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
