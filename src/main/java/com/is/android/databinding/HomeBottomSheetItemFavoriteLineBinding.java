/*
 * Holds view references for the favorite-line row through view binding, with no data variables or
 * rebinding. bind treats the root itself as the item container and wraps the child with id
 * line_disruption_view in its own DisruptionsStatesFavLineDisruptionsItemBinding. Both inflate
 * methods build the layout and then pass it to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class HomeBottomSheetItemFavoriteLineBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout itemContainer;

  @NonNull public final DisruptionsStatesFavLineDisruptionsItemBinding lineDisruptionView;

  private HomeBottomSheetItemFavoriteLineBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer,
      @NonNull DisruptionsStatesFavLineDisruptionsItemBinding lineDisruptionView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout parameters. When
    // attachToParent is true the root is added here, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_favorite_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is the item container, so both fields refer to the same ConstraintLayout.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.line_disruption_view;
      View lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        // A missing child leaves the labeled block for the error below, with id still holding the
        // id that was not found.
        break missingId;
      }
      DisruptionsStatesFavLineDisruptionsItemBinding binding_lineDisruptionView = DisruptionsStatesFavLineDisruptionsItemBinding.bind(lineDisruptionView);

      return new HomeBottomSheetItemFavoriteLineBinding((ConstraintLayout) rootView, itemContainer,
          binding_lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
