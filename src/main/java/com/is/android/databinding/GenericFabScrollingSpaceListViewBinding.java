/*
 * Holds typed references to a list screen with a RelativeLayout root: an empty-state text, a
 * last-updated text, a ListView, a messages container, a progress bar and a pull-to-refresh
 * container. inflate builds R.layout.generic_fab_scrolling_space_list_view and passes the new root
 * to bind. bind resolves the six children in a fixed order and throws naming the first one
 * missing, so a returned binding never has a null field.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class GenericFabScrollingSpaceListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GenericFabScrollingSpaceListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyview, @NonNull TextView lastUpdated, @NonNull ListView list,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.messagesContainer = messagesContainer;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericFabScrollingSpaceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericFabScrollingSpaceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout's own root; attaching to parent is
    // done afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.generic_fab_scrolling_space_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericFabScrollingSpaceListViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message can name the absent view.
    int id;
    missingId: {
      id = R.id.emptyview;
      TextView emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list, not an app id, so the layout must declare
      // it as @android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.messages_container;
      LinearLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a RelativeLayout at the
      // top of the layout.
      return new GenericFabScrollingSpaceListViewBinding((RelativeLayout) rootView, emptyview,
          lastUpdated, list, messagesContainer, progressBar, refreshLayout);
    }
    // getResourceName resolves platform ids too, so a missing list is reported under the android
    // package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
