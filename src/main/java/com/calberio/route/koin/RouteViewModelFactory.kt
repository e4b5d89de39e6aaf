/*
 * Builds the RouteViewModel for Koin, taking the saved state handle from the injection parameters
 * and every other dependency from the scope by type. The untyped scope.get calls take their type
 * from the constructor's parameters. Each of those use cases needs its own Koin definition, or
 * construction fails.
 */
package com.calberio.route.koin

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.transport.trippreferences.TripPreferences
import com.calberio.route.domain.flextime.GetFlextimeJourney
import com.calberio.route.ui.RouteViewModel
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A SavedStateHandle may be passed as a parameter. When none is passed, a new empty one is
 * created, so any state restored by the caller is lost in that case.
 */
object RouteViewModelFactory : Function2<Scope, DefinitionParameters, RouteViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RouteViewModel =
        RouteViewModel(
            handle = parameters.getOrNull(SavedStateHandle::class) ?: SavedStateHandle(),
            tagManager = scope.get<SDKTagManager>(),
            getFlextimeJourney = scope.get<GetFlextimeJourney>(),
            res = scope.get<Resources>(),
            prefs = scope.get<SharedPreferences>(),
            appNetworkManager = scope.get<AppNetworkManager>(),
            tripPreferences = scope.get<TripPreferences>(),
            requestJourney = scope.get(),
            coroutineDispatcher = scope.get<CoroutinesDispatcherProvider>(),
            getAvoidedLinesRequest = scope.get(),
            getAvoidedStopsRequest = scope.get(),
            getAvoidItems = scope.get(),
            removeAvoidLine = scope.get(),
            removeAvoidStop = scope.get(),
            journeyFastestTime = scope.get()
        )
}
