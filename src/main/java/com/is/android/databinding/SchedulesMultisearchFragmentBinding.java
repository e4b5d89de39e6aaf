/*
 * Binds the schedules_multisearch_fragment layout: a filter SearchView, a RecyclerView of stops
 * and a FrameLayout container, all under a LinearLayout root. inflate hands the new tree to bind.
 * bind resolves the three views by ID in order and builds the binding, or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SchedulesMultisearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the AndroidX appcompat SearchView, not android.widget.SearchView. A framework
   * SearchView with this ID would fail the cast in bind.
   */
  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final RecyclerView recycleStops;

  @NonNull
  public final FrameLayout searchContainer;

  private SchedulesMultisearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView filterSearchView, @NonNull RecyclerView recycleStops,
      @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.filterSearchView = filterSearchView;
    this.recycleStops = recycleStops;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.schedules_multisearch_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The checks run in the order filter_search_view, recycleStops, search_container, and only the
    // first miss is reported.
    missingId: {
      id = R.id.filter_search_view;
      SearchView filterSearchView = ViewBindings.findChildViewById(rootView, id);
      if (filterSearchView == null) {
        break missingId;
      }

      id = R.id.recycleStops;
      RecyclerView recycleStops = ViewBindings.findChildViewById(rootView, id);
      if (recycleStops == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Casting here fails with ClassCastException if the root is not a LinearLayout.
      return new SchedulesMultisearchFragmentBinding((LinearLayout) rootView, filterSearchView,
          recycleStops, searchContainer);
    }
    // Turns the ID that the failing break left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
