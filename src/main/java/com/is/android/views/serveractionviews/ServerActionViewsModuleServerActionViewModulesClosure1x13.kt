/*
 * Koin factory that creates a GetProximityScooterStationScootersUseCase from the scope's
 * PlaceRepository, not the ProximityRepository that the bike and charging use case factories take;
 * definition parameters are ignored.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.repository.place.data.PlaceRepository
import com.`is`.android.domain.usecases.GetProximityScooterStationScootersUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x13 :
    (Scope, DefinitionParameters) -> GetProximityScooterStationScootersUseCase {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetProximityScooterStationScootersUseCase {
        // get throws here if no PlaceRepository can be resolved.
        return GetProximityScooterStationScootersUseCase(
            scope.get<PlaceRepository>()
        )
    }
}
