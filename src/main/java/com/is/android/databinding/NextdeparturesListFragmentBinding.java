/*
 * Wraps an inflated layout with a RelativeLayout root and binds seven of its views, among them a
 * ListView and a SwipeRefreshLayout. Every inflate call ends in bind, which resolves each id in
 * order and throws naming the first one absent. All fields of a returned binding are therefore
 * non-null.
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

public final class NextdeparturesListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  /**
   * Looked up under the platform id android.R.id.list rather than one of the app's own ids, unlike
   * the other six views.
   */
  @NonNull
  public final ListView list;

  /**
   * Found among the root's descendants. Since the lookup skips the root, this is never the root
   * view, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout listParent;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private NextdeparturesListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyview, @NonNull TextView lastUpdated, @NonNull ListView list,
      @NonNull RelativeLayout listParent, @NonNull LinearLayout messagesContainer,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.lastUpdated = lastUpdated;
    this.list = list;
    this.listParent = listParent;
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
  public static NextdeparturesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build LayoutParams for the root without attaching it; the root is
   * attached separately below when asked.
   */
  @NonNull
  public static NextdeparturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nextdepartures_list_fragment, parent, false);
    // parent must be non-null here, because addView is called on it whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdeparturesListFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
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

      // This id comes from the platform's R class. If the view is missing, getResourceName still
      // resolves it, giving a name in the android package, for example android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_parent;
      RelativeLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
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

      // Casting requires the layout root to be a RelativeLayout. Another root class throws
      // ClassCastException after all seven lookups have succeeded.
      return new NextdeparturesListFragmentBinding((RelativeLayout) rootView, emptyview, lastUpdated,
          list, listParent, messagesContainer, progressBar, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
