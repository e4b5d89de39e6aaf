/*
 * Creates the settings use case for mode trip options, resolving AppNetworkManager from the Koin
 * scope instead of the JourneyRepository the other route factories take.
 */
package com.calberio.route.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.route.domain.GetSettingsModesTripOptionsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetSettingsModesTripOptionsUseCaseFactory : Function2<Scope, DefinitionParameters, GetSettingsModesTripOptionsUseCase> {
    /**
     * Koin's get throws here when no AppNetworkManager definition is reachable, so creation fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSettingsModesTripOptionsUseCase =
        GetSettingsModesTripOptionsUseCase(scope.get<AppNetworkManager>())
}
