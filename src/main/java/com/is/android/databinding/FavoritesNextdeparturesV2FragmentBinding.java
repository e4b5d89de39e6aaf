/*
 * Holds typed references to the five required children of the favorites_nextdepartures_v2_fragment
 * layout and to its FrameLayout root. inflate builds that layout and hands its root to bind, which
 * can also wrap a root inflated elsewhere. bind checks every id before constructing the binding,
 * so no field of a finished instance is null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDepartureV2PlaceHolder;

public final class FavoritesNextdeparturesV2FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the project view FavoriteNextDepartureV2PlaceHolder, so the view under emptyView must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FavoriteNextDepartureV2PlaceHolder emptyView;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Typed as ConstraintLayout, not ProgressBar, so the layout must put a ConstraintLayout under
   * the spinner id.
   */
  @NonNull
  public final ConstraintLayout spinner;

  private FavoritesNextdeparturesV2FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FavoriteNextDepartureV2PlaceHolder emptyView,
      @NonNull FrameLayout listContainer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView resultsList, @NonNull ConstraintLayout spinner) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listContainer = listContainer;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesNextdeparturesV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesNextdeparturesV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.favorites_nextdepartures_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesNextdeparturesV2FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.emptyView;
      FavoriteNextDepartureV2PlaceHolder emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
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

      id = R.id.spinner;
      ConstraintLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new FavoritesNextdeparturesV2FragmentBinding((FrameLayout) rootView, emptyView,
          listContainer, refreshLayout, resultsList, spinner);
    }
    // Reached only through a break, so id always holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
