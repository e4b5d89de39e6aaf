/*
 * Exposes AppNetworkManager by looking up AppNetworkManagerImpl in the given Koin scope instead of
 * building a new object.
 */
package com.calberio.repository.core.koin

import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppNetworkManagerDefinition : Function2<Scope, DefinitionParameters, AppNetworkManager> {
    /**
     * Parameters are unused; Koin throws if no AppNetworkManagerImpl definition is reachable from
     * this scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AppNetworkManager = scope.get<AppNetworkManagerImpl>()
}
