/*
 * Koin factory that builds a GetProximityChargingStationDocksUseCase on the scope's
 * ProximityRepository; the ChargingStationDetailViewModel factory later resolves this use case.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityChargingStationDocksUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x18 : (Scope, DefinitionParameters) -> GetProximityChargingStationDocksUseCase {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetProximityChargingStationDocksUseCase {
        // Definition parameters are ignored; only the repository is needed.
        return GetProximityChargingStationDocksUseCase(
            scope.get<ProximityRepository>()
        )
    }
}
