/*
 * Koin factory that creates a GetProximityBikeStationBikesUseCase backed by the scope's
 * ProximityRepository; the definition parameters are never read.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x12 : (Scope, DefinitionParameters) -> GetProximityBikeStationBikesUseCase {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetProximityBikeStationBikesUseCase {
        // Resolution fails at this call when the scope cannot supply a ProximityRepository.
        return GetProximityBikeStationBikesUseCase(
            scope.get<ProximityRepository>()
        )
    }
}
