/*
 * Binds the bottom_sheet_menu_fragment layout: a CoordinatorLayout root that holds a RecyclerView.
 * bind finds the recycler by id and throws if it is absent. The root is kept in two fields that
 * refer to the same object: a private one returned by getRoot and a public one named rootView.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.R;

public final class BottomSheetMenuFragmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Public alias for the root, filled in bind from the same cast as the private field.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  private BottomSheetMenuFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootView2) {
    this.rootView_ = rootView;
    this.recyclerView = recyclerView;
    this.rootView = rootView2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, so bind and the root
    // cast work on it.
    View root = inflater.inflate(R.layout.bottom_sheet_menu_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. The same object
      // then fills both root fields.
      CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;

      return new BottomSheetMenuFragmentBinding((CoordinatorLayout) rootView, recyclerView,
          rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
