/*
 * Constructs a GetProximityCarStationCarDetailUseCase for Koin from a ProximityRepository and an
 * AppNetworkManager found in the scope. Definition parameters are not used.
 */
package com.`is`.android.views.serveractionviews

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x2 : (Scope, DefinitionParameters) -> GetProximityCarStationCarDetailUseCase {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): GetProximityCarStationCarDetailUseCase {
        // The repository is fetched with getOrNull, so a missing ProximityRepository binding gives
        // the use case null instead of failing. A missing AppNetworkManager makes get fail.
        return GetProximityCarStationCarDetailUseCase(
            repository = scope.getOrNull<ProximityRepository>(),
            networkManager = scope.get<AppNetworkManager>()
        )
    }
}
