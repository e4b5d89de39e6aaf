package com.calberio.route.koin

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import com.calberio.core.domain.SetAvoidDisruptionFlag
import com.calberio.core.domain.SetRouteRefreshFlag
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.route.koin.routeRepoModule
import com.calberio.route.domain.AvoidLineUseCase
import com.calberio.route.domain.AvoidStopUseCase
import com.calberio.route.domain.GetJourneyUseCase
import com.calberio.route.domain.RequestJourneyUseCase
import com.calberio.route.domain.flextime.GetFlextimeJourney
import com.calberio.route.ui.RouteViewModel
import com.calberio.route.ui.result.ResultViewModel
import com.calberio.route.ui.via.ViaViewModel
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The `+ routeRepoModule` at the end makes routeModule a list of modules, so loading it also loads
 * the repository bindings these definitions resolve through get().
 */
val routeModule = module {

    // Both journey use cases are singletons sharing the one JourneyRepository, unlike the flag
    // setters, which are factories.
    single<RequestJourneyUseCase> { RequestJourneyUseCase(routeRepository = get<JourneyRepository>()) }
    single<GetJourneyUseCase> { GetJourneyUseCase(journeyRepository = get<JourneyRepository>()) }
    // The domain interface is bound to the implementation in com.calberio.route.domain. As a
    // factory, each injection gets a new instance.
    factory<SetRouteRefreshFlag> { com.calberio.route.domain.SetRouteRefreshFlag() }
    factory<SetAvoidDisruptionFlag> { com.calberio.route.domain.SetAvoidDisruptionFlag() }
    factory<GetFlextimeJourney> { GetFlextimeJourney(journeyRepository = get(), layoutsRepository = get()) }

    // A SavedStateHandle may be passed as a parameter. When none is passed, a new empty one is
    // created, so any state restored by the caller is lost in that case.
    viewModel { parameters ->
        RouteViewModel(
            savedStateHandle = parameters.getOrNull<SavedStateHandle>() ?: SavedStateHandle(),
            sdkTagManager = get<SDKTagManager>(),
            getFlextimeJourney = get<GetFlextimeJourney>(),
            resources = get<Resources>(),
            sharedPreferences = get<SharedPreferences>(),
            appNetworkManager = get<AppNetworkManager>(),
            tripPreferences = get<TripPreferences>(),
            requestJourneyUseCase = get(),
            dispatcherProvider = get<CoroutinesDispatcherProvider>(),
            getAvoidLinesRequestUseCase = get(),
            getAvoidStopsRequestUseCase = get(),
            getAvoidItemsUseCase = get(),
            removeAvoidLineUseCase = get(),
            removeAvoidStopUseCase = get(),
            getJourneyFastestTimeUseCase = get()
        )
    }
    viewModel { ViaViewModel() }
    // Callers must supply a RouteTabs.Itinerary as the first parameter, since destructuring fails
    // without it.
    viewModel { (itineraryType: RouteTabs.Itinerary) ->
        ResultViewModel(
            sdkTagManager = get(),
            itinerary = itineraryType,
            appNetworkManager = get<AppNetworkManager>()
        )
    }
} + routeRepoModule

/**
 * AvoidLineUseCase and AvoidStopUseCase sit in separate modules, so each is only resolvable when
 * its module is loaded.
 */
val avoidLineModule = module {
    single<AvoidLineUseCase> { AvoidLineUseCase(journeyRepository = get()) }
}

val avoidStopModule = module {
    single<AvoidStopUseCase> { AvoidStopUseCase(journeyRepository = get()) }
}

val subscriptionsModule = module(
    moduleDeclaration = subscriptionsModuleDeclaration
)

val settings = module(
    moduleDeclaration = settingsDeclaration
)
