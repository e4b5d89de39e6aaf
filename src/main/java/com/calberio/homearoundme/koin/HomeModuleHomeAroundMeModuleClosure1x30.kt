/*
 * Builds a GetFilteredStopAreaUseCase for Koin from the proximity repository, the network manager
 * and Android Resources. Each comes from the scope rather than from the definition parameters.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources

import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x30 : (Scope, DefinitionParameters) -> GetFilteredStopAreaUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetFilteredStopAreaUseCase {
        // Resources come from a scope binding here, unlike the around-me options factories, which
        // read them through androidContext().
        return GetFilteredStopAreaUseCase(
            scope.get<ProximityRepository>(),
            scope.get<AppNetworkManager>(),
            scope.get<Resources>(),
        )
    }
}
