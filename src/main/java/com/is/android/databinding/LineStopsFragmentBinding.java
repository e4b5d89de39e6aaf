/*
 * Binds the line_stops_fragment layout to typed fields. The views are an error container with
 * image and text, a ConstraintLayout list parent, a refresh button, a SwipeRefreshLayout, a search
 * container with its SearchView and a RecyclerView, all under a LinearLayout root. bind looks up
 * the nine ids in order and throws naming the first one absent; otherwise it returns one immutable
 * binding. The inflate overloads build the tree and always end in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class LineStopsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ConstraintLayout listParent;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView stoplist;

  private LineStopsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout errorContainer, @NonNull ImageView errorImage,
      @NonNull TextView errorTextView, @NonNull ConstraintLayout listParent,
      @NonNull MaterialButton refreshButton, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull FrameLayout searchContainer, @NonNull SearchView searchView,
      @NonNull RecyclerView stoplist) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.listParent = listParent;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.stoplist = stoplist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here because attachToRoot is false; attaching is done by
    // addView below when asked for.
    View root = inflater.inflate(R.layout.line_stops_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves id at the first missing id. For example, if the three error views are present
    // but list_parent is absent, the message names list_parent and the five later views are not
    // searched.
    missingId: {
      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.list_parent;
      ConstraintLayout listParent = ViewBindings.findChildViewById(rootView, id);
      if (listParent == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.stoplist;
      // Last lookup; reaching the return means all nine children were found.
      RecyclerView stoplist = ViewBindings.findChildViewById(rootView, id);
      if (stoplist == null) {
        break missingId;
      }

      // The root cast runs after every lookup, so a wrong root type fails here with
      // ClassCastException rather than in the id checks.
      return new LineStopsFragmentBinding((LinearLayout) rootView, errorContainer, errorImage,
          errorTextView, listParent, refreshButton, refreshLayout, searchContainer, searchView,
          stoplist);
    }
    // Reached only by a break; resolves the held id to its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
