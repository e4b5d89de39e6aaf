/*
 * Builds a ResultViewModel for Koin, taking the itinerary type from the injection parameters and
 * the tag manager and network manager from the scope.
 */
package com.calberio.route.koin

import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.route.ui.result.ResultViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers must supply a RouteTabs.Itinerary as the first parameter, since destructuring fails
 * without it.
 */
object ResultViewModelFactory : Function2<Scope, DefinitionParameters, ResultViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResultViewModel {
        // Destructuring reads parameter 0 and casts it to RouteTabs.Itinerary. The caller
        // therefore fixes which itinerary tab the view model serves, and a parameter of another
        // type fails here.
        val (itineraryType: RouteTabs.Itinerary) = parameters
        return ResultViewModel(
            tagManager = scope.get(),
            itineraryType = itineraryType,
            appNetworkManager = scope.get<AppNetworkManager>()
        )
    }
}
