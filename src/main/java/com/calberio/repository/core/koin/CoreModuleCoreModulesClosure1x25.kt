/*
 * Supplies LocalNetworkPlanDataSource to Koin, backed by the TransportDatabase resolved from the
 * scope; the definition parameters go unused.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.networkplans.LocalNetworkPlanDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x25 : (Scope, DefinitionParameters) -> LocalNetworkPlanDataSource {
    /**
     * Each call builds a new instance, so any sharing comes from how this definition is
     * registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LocalNetworkPlanDataSource =
        LocalNetworkPlanDataSource(
            scope.get<TransportDatabase>(),
        )
}
