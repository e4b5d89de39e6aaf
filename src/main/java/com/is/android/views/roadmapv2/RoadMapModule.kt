/*
 * Koin definitions for the road map screen: a view model and three local journey use cases, each
 * built from the shared JourneyRepository and Gson. Every dependency is fetched from the container
 * when the view model is created. If any requested type has no definition there, Koin throws at
 * that moment.
 */
package com.`is`.android.views.roadmapv2

import android.content.Context
import androidx.work.WorkManager
import com.google.gson.Gson
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.usecases.favoritejourney.AddFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.GetJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.SaveJourneyAsRecentLocalUseCase
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Takes effect only once it is passed to the Koin setup that starts the container.
 */
val roadMapModule: Module = module {
    // Creates a new RoadMapViewModel for each ViewModelStore owner, which keeps it across
    // configuration changes.
    viewModel {
        // The arguments are positional, so their order must match the constructor.
        RoadMapViewModel(
            androidApplication(),
            get<SDKTagManager>(),
            get<GuidingManager>(),
            get<GuidingRepository>(),
            get<JourneyRepository>(),
            get<Context>(),
            get<FavoritesManager>(),
            get<WorkManager>(),
            get<Gson>(),
            get<GetJourneyLocalUseCase>(),
            get<AddFavoriteJourneyLocalUseCase>(),
            get<DeleteFavoriteJourneyLocalUseCase>(),
            get<SaveJourneyAsRecentLocalUseCase>(),
        )
    }

    // A single definition is built lazily on its first request, and that one instance is then
    // shared by every consumer, including each view model.
    single {
        AddFavoriteJourneyLocalUseCase(
            get<JourneyRepository>(),
            get<Gson>()
        )
    }

    single {
        GetJourneyLocalUseCase(
            get<JourneyRepository>(),
            get<Gson>()
        )
    }

    single {
        SaveJourneyAsRecentLocalUseCase(
            get<JourneyRepository>(),
            get<Gson>()
        )
    }
}
