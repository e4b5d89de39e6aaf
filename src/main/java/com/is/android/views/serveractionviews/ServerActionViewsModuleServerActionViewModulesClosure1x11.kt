/*
 * Builds a GetProximityCarStationUseCase for Koin from the scope it is resolved in, ignoring any
 * definition parameters.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityCarStationUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x11 : (Scope, DefinitionParameters) -> GetProximityCarStationUseCase {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetProximityCarStationUseCase {
        // ProximityRepository goes first and PlaceRepository second to match the constructor; each
        // get throws if the scope cannot resolve that type.
        return GetProximityCarStationUseCase(
            scope.get<ProximityRepository>(),
            scope.get<PlaceRepository>()
        )
    }
}
