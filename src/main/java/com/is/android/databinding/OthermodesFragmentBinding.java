/*
 * Binds the other-modes fragment layout, whose CoordinatorLayout root contains an app bar, a
 * collapsing toolbar layout, a search view, a pager and two FrameLayout containers. The inflate
 * overloads create that root without attaching, optionally add it to a parent, and pass it to
 * bind. bind finds the six children by ID in a fixed order and throws a NullPointerException with
 * the resource name of the first one absent; otherwise it casts the root and builds the binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calberio.core.utilities.fragment.RtlViewPager;
import com.is.android.R;

/**
 * Caution: The ordering of parameters passed into the constructor of this class is brittle.
 *
 * This class is an implementation of {@link ViewBinding} for the {@code
 * othermodes_fragment} layout file.
 */
public final class OthermodesFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns it without further casts; bind enforces that
   * type when it constructs the binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final RtlViewPager pager;

  @NonNull
  public final FrameLayout searchContainer;

  private OthermodesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SearchView filterSearchView, @NonNull FrameLayout mapFragmentContainer,
      @NonNull RtlViewPager pager, @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.filterSearchView = filterSearchView;
    this.mapFragmentContainer = mapFragmentContainer;
    this.pager = pager;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into layout parameters until
   * it is added to a container.
   */
  @NonNull
  public static OthermodesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthermodesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the CoordinatorLayout root, which bind casts;
    // attaching happens afterwards only when asked.
    View root = inflater.inflate(R.layout.othermodes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OthermodesFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      // The search covers all descendants of rootView, not just direct children, so views nested
      // inside other containers are found too.
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.filter_search_view;
      SearchView filterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchView == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      RtlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a CoordinatorLayout fails here
      // with ClassCastException.
      return new OthermodesFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, filterSearchView, mapFragmentContainer, pager, searchContainer);
    }
    // For example, if search_container is absent, the first five checks pass and the message ends
    // with "id/search_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
