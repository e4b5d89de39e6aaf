/*
 * Declares a Koin module that supplies four favorites view models, each built with the Android
 * Application and one dependency Koin resolves from other loaded modules.
 */
package com.`is`.android.views.favorites.koin

import com.`is`.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationCreateActivityViewModel
import com.`is`.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsFragmentViewModel
import com.`is`.android.views.favorites.favoritedestinations.viewmodel.FavoriteDestinationsListFragmentViewModel
import com.`is`.android.views.favorites.favoritelines.viewmodel.FavoriteLinesListFragmentViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val favoriteViewsModule = module {
    // Each get() resolves by the constructor's parameter type, so if no loaded module defines that
    // type, creation fails when the view model is first requested.
    viewModel { FavoriteDestinationCreateActivityViewModel(androidApplication(), get()) }
    viewModel { FavoriteDestinationsFragmentViewModel(androidApplication(), get()) }
    viewModel { FavoriteDestinationsListFragmentViewModel(androidApplication(), get()) }
    viewModel { FavoriteLinesListFragmentViewModel(androidApplication(), get()) }
}
