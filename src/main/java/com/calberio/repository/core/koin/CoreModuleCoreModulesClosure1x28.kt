/*
 * Exposes DefaultTrafficInfosRepository as the TrafficInfosRepository interface, backed only by
 * the remote traffic infos source with no local counterpart.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.trafficinfos.DefaultTrafficInfosRepository
import com.calberio.repository.core.data.transport.trafficinfos.RemoteTrafficInfosDataSource
import com.calberio.repository.core.data.transport.trafficinfos.TrafficInfosRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x28 : (Scope, DefinitionParameters) -> TrafficInfosRepository {
    /**
     * Declaring the interface as the return type keeps the concrete class hidden from whoever
     * resolves this type.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): TrafficInfosRepository =
        DefaultTrafficInfosRepository(
            scope.get<RemoteTrafficInfosDataSource>(),
        )
}
