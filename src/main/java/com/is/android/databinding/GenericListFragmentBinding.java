/*
 * Holds typed references to every required view of the generic_list_fragment layout, with a
 * RelativeLayout as root. The inflate overloads create the tree, and bind then checks each child
 * by id in a fixed order and builds one immutable instance. Unlike the activity variant, this one
 * has no toolbar but adds a progress bar, and its refresh layout uses the id refreshLayout. A
 * missing child ends in a NullPointerException naming the first absent id.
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

public final class GenericListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyview;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout listParent;

  @NonNull
  public final LinearLayout messagesContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GenericListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyview,
      @NonNull TextView lastUpdated, @NonNull ListView list, @NonNull RelativeLayout listParent,
      @NonNull LinearLayout messagesContainer, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout) {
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
  public static GenericListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a fragment or screen that attaches getRoot() itself. No parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout root, not the parent. A true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.generic_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // A break carries the id of the first view not found out of this block to the error path
    // below. Reaching the return means all seven children exist.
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

      // Found by the platform list id, not by an id from the app's own resources.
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

      // The id here is refreshLayout, so a layout that uses swipe_refresh_layout would fail this
      // lookup.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new GenericListFragmentBinding((RelativeLayout) rootView, emptyview, lastUpdated, list,
          listParent, messagesContainer, progressBar, refreshLayout);
    }
    // Runs only after a break. It resolves the last assigned id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
