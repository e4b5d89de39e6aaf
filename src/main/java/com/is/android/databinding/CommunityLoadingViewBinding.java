/*
 * Binds the community_loading_view layout, a LinearLayout root holding one ProgressBar. inflate
 * inflates without attaching, adds the root to a parent only when asked, then calls bind. bind
 * needs only one lookup and throws NullPointerException with the resource name if the progress bar
 * is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class CommunityLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private CommunityLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's own root and can go straight to bind.
    View root = inflater.inflate(R.layout.community_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLoadingViewBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block. The missing-view check and the throw
    // happen inline.
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new CommunityLoadingViewBinding((LinearLayout) rootView, progressBar);
  }
}
