/*
 * Callback receiving the favorite place whose button was activated.
 */
package com.is.android.views.favorites.favoritedestinations;

import com.is.android.favorites.repository.local.domain.IFavoritePlace;

public interface FavoriteDestinationActionListener {
    void onActiveFavoriteButton(IFavoritePlace favoritePlace);
}
