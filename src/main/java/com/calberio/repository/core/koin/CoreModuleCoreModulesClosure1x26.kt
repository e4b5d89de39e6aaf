/*
 * Binds the NetworkPlanRepository interface to DefaultNetworkPlanRepository, wiring in the remote
 * and local network plan data sources resolved from the scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.networkplans.DefaultNetworkPlanRepository
import com.calberio.repository.core.data.transport.networkplans.LocalNetworkPlanDataSource
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanRepository
import com.calberio.repository.core.data.transport.networkplans.RemoteNetworkPlanDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x26 : (Scope, DefinitionParameters) -> NetworkPlanRepository {
    /**
     * Because the declared return type is the interface, callers asking Koin for
     * NetworkPlanRepository get this implementation. The arguments are positional, with remote
     * first and local second.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): NetworkPlanRepository =
        DefaultNetworkPlanRepository(
            scope.get<RemoteNetworkPlanDataSource>(),
            scope.get<LocalNetworkPlanDataSource>(),
        )
}
