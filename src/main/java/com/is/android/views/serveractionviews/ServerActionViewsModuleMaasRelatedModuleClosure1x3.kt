/*
 * Constructs a GetProximityBikeStationBikeDetailUseCase from a ProximityRepository, an
 * AppNetworkManager and Android Resources, all resolved from the Koin scope. Definition parameters
 * are ignored.
 */
package com.`is`.android.views.serveractionviews

import android.content.res.Resources
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x3 : (Scope, DefinitionParameters) -> GetProximityBikeStationBikeDetailUseCase {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): GetProximityBikeStationBikeDetailUseCase {
        // Only the repository is optional: getOrNull hands the use case null when no
        // ProximityRepository is bound. The network manager and Resources must both be bound, or
        // get fails and no use case is built.
        return GetProximityBikeStationBikeDetailUseCase(
            repository = scope.getOrNull<ProximityRepository>(),
            networkManager = scope.get<AppNetworkManager>(),
            resources = scope.get<Resources>()
        )
    }
}
