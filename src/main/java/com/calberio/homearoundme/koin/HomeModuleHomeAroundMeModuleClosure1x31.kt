/*
 * Binds the MapFilteringDelegate interface to MapFilteringDefaultDelegate. Callers asking Koin for
 * the interface get the default implementation, built around the scope's AppNetworkManager.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.ui.aroundme.MapFilteringDefaultDelegate
import com.calberio.homearoundme.ui.aroundme.MapFilteringDelegate
import com.calberio.model.core.data.network.AppNetworkManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x31 : (Scope, DefinitionParameters) -> MapFilteringDelegate {
    override fun invoke(scope: Scope, params: DefinitionParameters): MapFilteringDelegate {
        // The declared return type stays the interface, so changing the implementation only
        // touches this constructor call.
        return MapFilteringDefaultDelegate(
            scope.get<AppNetworkManager>(),
        )
    }
}
