/*
 * Creates RemoteHomeWidgetsDataSource from InstantCoreServiceV3 and the AppNetworkManager, both
 * resolved from the Koin scope.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.home.RemoteHomeWidgetsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteHomeWidgetsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, RemoteHomeWidgetsDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): RemoteHomeWidgetsDataSource {
        // Asking for AppNetworkManager rather than AppNetworkManagerImpl ties this source to the
        // interface only; it uses InstantCoreServiceV3, whereas the banner and network remote
        // sources use InstantCoreServiceV1.
        return RemoteHomeWidgetsDataSource(
            service = scope.get<InstantCoreServiceV3>(),
            appNetworkManager = scope.get<AppNetworkManager>()
        )
    }
}
