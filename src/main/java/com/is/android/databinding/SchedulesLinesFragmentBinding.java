/*
 * Binds the schedules_lines_section_title_item layout's sibling, schedules_lines_fragment, whose
 * LinearLayout root holds a fast-scrolling list, a frame container and a search view. inflate
 * builds the tree and calls bind. bind resolves the three children by ID and either returns a
 * binding holding them or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class SchedulesLinesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's FastScrollRecyclerView. If the view with ID recycle_view_lines is
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView recycleViewLines;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView2;

  private SchedulesLinesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recycleViewLines, @NonNull FrameLayout searchContainer,
      @NonNull SearchView searchView2) {
    this.rootView = rootView;
    this.recycleViewLines = recycleViewLines;
    this.searchContainer = searchContainer;
    this.searchView2 = searchView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Attaching waits for addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.schedules_lines_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLinesFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // Lookups go in the order recycle_view_lines, search_container, search_view2, so a layout
    // missing both of the last two reports search_container.
    missingId: {
      id = R.id.recycle_view_lines;
      FastScrollRecyclerView recycleViewLines = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewLines == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view2;
      SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchView2 == null) {
        break missingId;
      }

      return new SchedulesLinesFragmentBinding((LinearLayout) rootView, recycleViewLines,
          searchContainer, searchView2);
    }
    // Builds the error text from the resource name of the ID that the failing break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
