/*
 * Holds view references for the favorite-schedule row through view binding; nothing here is
 * rebound from data. bind uses the root as the item container and wraps the child with id
 * line_disruption_view in a FavoritesNextDeparturesV2GenericItemBinding. Both inflate methods
 * build the layout and then pass it to bind.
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

public final class HomeBottomSheetItemFavoriteScheduleBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout itemContainer;

  @NonNull public final FavoritesNextDeparturesV2GenericItemBinding lineDisruptionView;

  private HomeBottomSheetItemFavoriteScheduleBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer,
      @NonNull FavoritesNextDeparturesV2GenericItemBinding lineDisruptionView) {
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
  public static HomeBottomSheetItemFavoriteScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only provides layout parameters. With
    // attachToParent true the root is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_favorite_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root and the item container are the same ConstraintLayout instance.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.line_disruption_view;
      View lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        // If the child is absent, control breaks out to the exception below, with id naming the
        // missing view.
        break missingId;
      }
      FavoritesNextDeparturesV2GenericItemBinding binding_lineDisruptionView = FavoritesNextDeparturesV2GenericItemBinding.bind(lineDisruptionView);

      return new HomeBottomSheetItemFavoriteScheduleBinding((ConstraintLayout) rootView,
          itemContainer, binding_lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name rather than by its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
