/*
 * Builds an AppNetworkManagerImpl around the NetworkRepository that the Koin scope resolves,
 * ignoring any definition parameters.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.NetworkRepository
import com.calberio.repository.core.data.transport.model.AppNetworkManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppNetworkManagerImplDefinition :
    Function2<Scope, DefinitionParameters, AppNetworkManagerImpl> {
    /**
     * Each call constructs a new AppNetworkManagerImpl; only the repository comes from the scope.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = AppNetworkManagerImpl(repository = scope.get<NetworkRepository>())
}
