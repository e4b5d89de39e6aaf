/*
 * Registers, with Koin, the dependencies for the disruption and schedule screens and for
 * favorites. viewModel entries are tied to the screen that requests them, factory entries build a
 * new object on every lookup, and single entries share one object across the container. Because
 * createdAtStart is false, nothing is built until it is first requested.
 */
package com.`is`.android.views.disruptions

import com.`is`.android.Contents
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val disruptionModule = module(createdAtStart = false, override = false) {
    // Callers pass lineId first and hasTwitter second, but the constructor takes hasTwitter first.
    viewModel { (lineId: String, hasTwitter: Boolean) ->
        com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsViewModel(
            hasTwitter,
            get(),
            lineId,
            get(),
            get(),
            get(),
            get()
        )
    }


    factory<com.`is`.android.views.disruptions.linedisruptionsv2.domain.MapDisruptionsToListItem> {
        com.`is`.android.views.disruptions.linedisruptionsv2.domain.MapDisruptionsToListItem()
    }

    factory<com.`is`.android.views.disruptions.linedisruptionsv2.domain.ExtractDisruptionsFromResponse> {
        com.`is`.android.views.disruptions.linedisruptionsv2.domain.ExtractDisruptionsFromResponse(
            get()
        )
    }

    // getOrNull passes null when the fourth dependency has no definition, so resolution does not
    // fail.
    viewModel { com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel(get(), get(), get(), getOrNull()) }

    factory<com.`is`.android.domain.favorites.FavoritesManager> {
        // Each lookup calls getInstance again with the application.
        com.`is`.android.domain.favorites.FavoritesManager.getInstance(androidApplication())
    }


    viewModel { com.`is`.android.views.schedules.nextdepartures.SchedulesViewModel(androidApplication()) }


    viewModel { com.`is`.android.views.schedules.stops.LineDetailViewModel() }

    single { com.`is`.android.data.disruptions.DisruptionRepository(Contents.get(), get()) }

    viewModel {
        com.`is`.android.views.disruptions.viewmodel.DisruptionViewModel(
            androidApplication(),
            get(),
            get()
        )
    }

    factory { com.`is`.android.domain.favorites.HandleFavoriteScheduleClickUseCase() }

    // The interface is bound to the object itself, so every lookup returns that same object.
    single<com.calberio.feature.interop.instantbase.INextDeparturesNavigationHelper> { com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper }

    // One text-to-speech helper is kept for the container's lifetime and built with the Android
    // context.
    single { com.`is`.android.helper.TTSHelper(androidContext()) }

}
