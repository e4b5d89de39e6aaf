/*
 * Koin module declaring one shared FavoriteNextDepartureRepository built from Contents and a
 * Koin-resolved dependency.
 */
package com.`is`.android.views.schedules.favoritesv2

import com.`is`.android.Contents
import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val favoriteNextDepartureModule: Module = module {
    single { FavoriteNextDepartureRepository(Contents.get(), get()) }
}
