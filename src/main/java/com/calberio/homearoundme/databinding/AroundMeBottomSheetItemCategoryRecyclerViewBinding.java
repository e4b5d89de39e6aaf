/*
 * Wraps the category list item, a ConstraintLayout holding a RecyclerView and a divider, as a
 * plain view binding with no bindable data. inflate never attaches during inflation and adds the
 * view to the parent itself when asked. bind fetches both children by id and throws with the
 * resource name of the first one it cannot find.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemCategoryRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final View divider;

  private AroundMeBottomSheetItemCategoryRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemCategoryRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemCategoryRecyclerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_category_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemCategoryRecyclerViewBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are missing the error names
      // category_recycler_view.
      id = R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new AroundMeBottomSheetItemCategoryRecyclerViewBinding((ConstraintLayout) rootView,
          categoryRecyclerView, divider);
    }
    // Reached only through a break, with id holding the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
