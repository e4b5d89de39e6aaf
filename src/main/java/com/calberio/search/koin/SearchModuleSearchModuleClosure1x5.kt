/*
 * Koin definition that wraps the scope's PlaceRepository in a new AddPlaceLocalUseCase per
 * request; SearchViewModel receives it as savePlace.
 */
package com.calberio.search.koin

import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.domain.AddPlaceLocalUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchModuleSearchModuleClosure1x5 : Function2<Scope, DefinitionParameters, AddPlaceLocalUseCase> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AddPlaceLocalUseCase = AddPlaceLocalUseCase(placeRepository = scope.get<PlaceRepository>())
}
