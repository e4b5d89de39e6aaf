/*
 * Koin definition body that creates the car-vehicles use case for a proximity car station from the
 * scope's proximity repository.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityCarStationCarVehiclesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x10 : (Scope, DefinitionParameters) -> GetProximityCarStationCarVehiclesUseCase {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProximityCarStationCarVehiclesUseCase {
        // The definition parameters are ignored, and each call builds a new use case.
        return GetProximityCarStationCarVehiclesUseCase(scope.get<ProximityRepository>())
    }
}
