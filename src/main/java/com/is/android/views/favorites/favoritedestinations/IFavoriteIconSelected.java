/*
 * A callback through which an icon picker reports the chosen favourite place icon to its host.
 */
package com.is.android.views.favorites.favoritedestinations;

import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

/**
 * Told which icon the user has just picked in a FavoriteDestinationIconLayout.
 */
public interface IFavoriteIconSelected {
    void onFavoriteIconSelected(FavoritePlace.Icon typeFavorite);
}
