/*
 * Creates RemoteTrafficInfosDataSource for Koin from the V3 core service and the AppNetworkManager
 * in the scope, and ignores the definition parameters.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.trafficinfos.RemoteTrafficInfosDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x27 :
    (Scope, DefinitionParameters) -> RemoteTrafficInfosDataSource {
    /**
     * Both dependencies are looked up again on each call, and a missing registration makes Koin
     * throw when this runs.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteTrafficInfosDataSource =
        RemoteTrafficInfosDataSource(
            scope.get<InstantCoreServiceV3>(),
            scope.get<AppNetworkManager>(),
        )
}
