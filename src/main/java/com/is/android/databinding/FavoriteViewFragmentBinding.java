/*
 * Wraps a view tree inflated from favorite_view_fragment and holds typed references to the four
 * children it needs. inflate builds the tree and passes its root to bind. bind looks up each child
 * by id in a fixed order and either builds the binding or throws, naming the first id it could not
 * find. Callers display getRoot and reach the button, list, placeholder and progress indicator
 * through the public fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.is.android.R;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;

public final class FavoriteViewFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a ConstraintLayout because bind casts the root it is given to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addFavoriteDestination;

  @NonNull
  public final RecyclerView containerFavorite;

  @NonNull
  public final FavoriteDestinationPlaceHolderLayout favoritePlaceHolder;

  @NonNull
  public final LinearProgressIndicator loaderIndicator;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * found.
   */
  private FavoriteViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addFavoriteDestination, @NonNull RecyclerView containerFavorite,
      @NonNull FavoriteDestinationPlaceHolderLayout favoritePlaceHolder,
      @NonNull LinearProgressIndicator loaderIndicator) {
    this.rootView = rootView;
    this.addFavoriteDestination = addFavoriteDestination;
    this.containerFavorite = containerFavorite;
    this.favoritePlaceHolder = favoritePlaceHolder;
    this.loaderIndicator = loaderIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; with true it would
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.favorite_view_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteViewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.add_favorite_destination;
      MaterialButton addFavoriteDestination = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteDestination == null) {
        break missingId;
      }

      id = R.id.container_favorite;
      RecyclerView containerFavorite = ViewBindings.findChildViewById(rootView, id);
      if (containerFavorite == null) {
        break missingId;
      }

      id = R.id.favoritePlaceHolder;
      FavoriteDestinationPlaceHolderLayout favoritePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceHolder == null) {
        break missingId;
      }

      id = R.id.loaderIndicator;
      LinearProgressIndicator loaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loaderIndicator == null) {
        break missingId;
      }

      // Cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FavoriteViewFragmentBinding((ConstraintLayout) rootView, addFavoriteDestination,
          containerFavorite, favoritePlaceHolder, loaderIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
