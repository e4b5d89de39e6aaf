/*
 * Constructs a GetProximityKickScooterStationKickScooterDetailUseCase from the Koin scope. It
 * resolves the same three dependencies as the bike variant: a proximity repository, the network
 * manager and Android Resources. Definition parameters are ignored.
 */
package com.`is`.android.views.serveractionviews

import android.content.res.Resources
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.domain.usecases.GetProximityKickScooterStationKickScooterDetailUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServerActionViewsModuleMaasRelatedModuleClosure1x4 : (Scope, DefinitionParameters) -> GetProximityKickScooterStationKickScooterDetailUseCase {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): GetProximityKickScooterStationKickScooterDetailUseCase {
        // The use case must accept a null repository, because getOrNull returns null when
        // ProximityRepository is unbound. AppNetworkManager and Resources are required, and a
        // missing binding for either makes get fail.
        return GetProximityKickScooterStationKickScooterDetailUseCase(
            repository = scope.getOrNull<ProximityRepository>(),
            networkManager = scope.get<AppNetworkManager>(),
            resources = scope.get<Resources>()
        )
    }
}
