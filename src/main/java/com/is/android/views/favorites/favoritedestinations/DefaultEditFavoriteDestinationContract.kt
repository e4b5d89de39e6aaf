/*
 * Opens the favorite-destination create screen for a given string and ignores whatever that screen
 * returns.
 */
package com.`is`.android.views.favorites.favoritedestinations

import android.content.Context
import android.content.Intent

import com.calberio.feature.interop.favorites.EditFavoritesDestinationContract

class DefaultEditFavoriteDestinationContract : EditFavoritesDestinationContract() {
    override fun createIntent(context: Context, input: String): Intent =
        FavoriteDestinationCreateActivity.getIntent(context, input)

    /**
     * The result is discarded, so callers cannot learn whether an edit happened.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) {}
}
