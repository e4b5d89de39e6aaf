/*
 * Holds typed, final references to the eight required children of the favorites_lines_fragment
 * layout and to its FrameLayout root. Both inflate overloads inflate that layout and pass its root
 * to bind, and bind can also be called on a root inflated elsewhere. bind finds every child before
 * the private constructor runs, so a finished instance never has a null field, and all fields stay
 * tied to the one view tree they were read from.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class FavoritesLinesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView noFavoritesDescription;

  @NonNull
  public final TextView noFavoritesTitle;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultsList;

  private FavoritesLinesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull ImageView imgStar,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView noFavoritesDescription, @NonNull TextView noFavoritesTitle,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgStar = imgStar;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.noFavoritesDescription = noFavoritesDescription;
    this.noFavoritesTitle = noFavoritesTitle;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout parameters, and attaching
    // is done by the addView below, which throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.favorites_lines_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesLinesFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.emptyView;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.noFavoritesDescription;
      TextView noFavoritesDescription = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesDescription == null) {
        break missingId;
      }

      id = R.id.noFavoritesTitle;
      TextView noFavoritesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesTitle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      return new FavoritesLinesFragmentBinding((FrameLayout) rootView, emptyView, imgStar,
          listContainer, loadingSpinner, noFavoritesDescription, noFavoritesTitle, refreshLayout,
          resultsList);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, and it throws
    // Resources.NotFoundException itself for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
