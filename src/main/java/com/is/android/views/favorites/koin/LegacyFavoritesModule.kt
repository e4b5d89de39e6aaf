/*
 * Binds the interop EditFavoritesDestinationContract interface to its default implementation for
 * Koin injection.
 */
package com.`is`.android.views.favorites.koin

import com.calberio.feature.interop.favorites.EditFavoritesDestinationContract
import com.`is`.android.views.favorites.favoritedestinations.DefaultEditFavoriteDestinationContract
import org.koin.dsl.module

val legacyFavoritesModule = module {
    // Uses factory, not single, so each injection receives a new instance.
    factory<EditFavoritesDestinationContract> { DefaultEditFavoriteDestinationContract() }
}
