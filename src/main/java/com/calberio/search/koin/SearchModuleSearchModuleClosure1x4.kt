/*
 * Koin definition that pairs PlaceRepository with SDKTagManager in a new TrackSearchItemsUseCase
 * on every resolution; SearchViewModel's definition receives it as its track argument.
 */
package com.calberio.search.koin

import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.search.domain.TrackSearchItemsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleSearchModuleClosure1x4 : Function2<Scope, DefinitionParameters, TrackSearchItemsUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): TrackSearchItemsUseCase =
        TrackSearchItemsUseCase(placeRepository = scope.get<PlaceRepository>(), sdkTagManager = scope.get<SDKTagManager>())
}
