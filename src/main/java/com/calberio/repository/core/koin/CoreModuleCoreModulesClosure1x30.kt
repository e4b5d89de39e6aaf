/*
 * Supplies RemoteDisruptionDataSource to Koin from the V3 core service and the AppNetworkManager
 * resolved in the scope.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.data.transport.disruptions.RemoteDisruptionDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory responsible for creating [RemoteDisruptionDataSource] instances.
 */
internal object CoreModuleCoreModulesClosure1x30 : (Scope, DefinitionParameters) -> RemoteDisruptionDataSource {
    /**
     * Like the other transport remote sources in these definitions, it uses the V3 service; the
     * definition parameters are ignored, and a missing dependency makes resolution throw.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoteDisruptionDataSource =
        RemoteDisruptionDataSource(
            scope.get<InstantCoreServiceV3>(),
            scope.get<AppNetworkManager>(),
        )
}
