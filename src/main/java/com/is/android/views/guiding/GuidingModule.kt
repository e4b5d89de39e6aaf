/*
 * Declares the Koin module for the guiding feature, with two view models, one shared repository
 * and use case, and one shared GuidingManager. Qualified factories supply the activity class that
 * GuidingManager is built with, a notification channel id string, and deep-link arguments copied
 * from GuidingManager.
 */
package com.`is`.android.views.guiding

import android.app.Activity
import com.`is`.android.nornetor.domain.NavigationDeepLink
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.guiding.data.GuidingRepository
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.guiding.usecase.GetGuidingUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val guidingModule = module {
    viewModel {
        BikeGuidingViewModel(
            application = androidApplication(),
            bikeItineraryRepository = get(),
            fusedLocationClient = get(),
            navManager = get(),
            searchBikeItinerary = get(),
            tripPreferences = get()
        )
    }

    viewModel {
        GuidingViewModel(
            appCtx = get(),
            appNetworkManager = get(),
            sdkTagManager = get(),
            guidingManager = get(),
            ttsHelper = get(),
            getGuidingUseCase = get(),
            fusedLocationClient = get(),
            journeyRepository = get()
        )
    }

    single {
        GuidingRepository()
    }

    single {
        // The use case receives the single GuidingRepository instance registered above.
        GetGuidingUseCase(repo = get())
    }

    factory<Class<out Activity>>(qualifier = named("mainActivityClass")) {
        MainCalbeRio::class.java
    }

    factory(qualifier = named("guidingNotificationChannelId")) { "4" }

    // As a factory, this builds a new NavigationDeepLink on every resolution, so it copies
    // whatever deepLink GuidingManager holds at that moment.
    factory(qualifier = named("deepLinkJourneyArgs")) {
        val deepLink = get<GuidingManager>().deepLink
        NavigationDeepLink(deepLink.uri, deepLink.extra)
    }

    single {
        // Resolves the activity class through its qualifier, since that factory is registered only
        // under this name.
        GuidingManager(get(named("mainActivityClass")))
    }
}
