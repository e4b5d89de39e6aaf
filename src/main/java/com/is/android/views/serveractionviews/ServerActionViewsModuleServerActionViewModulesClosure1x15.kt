/*
 * Koin factory that wraps the scope's ProximityRepository in a GetProximityPlaceUseCase; the
 * supplied definition parameters play no part.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityPlaceUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleServerActionViewModulesClosure1x15 : (Scope, DefinitionParameters) -> GetProximityPlaceUseCase {
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GetProximityPlaceUseCase {
        // Each call builds a fresh use case; whether Koin reuses it depends on how this function
        // is registered.
        return GetProximityPlaceUseCase(
            scope.get<ProximityRepository>()
        )
    }
}
