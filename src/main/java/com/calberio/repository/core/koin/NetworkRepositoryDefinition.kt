/*
 * Supplies NetworkRepository by calling its no-argument constructor; nothing is resolved from the
 * scope and the parameters are ignored.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.NetworkRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkRepositoryDefinition :
    Function2<Scope, DefinitionParameters, NetworkRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NetworkRepository = NetworkRepository()
}
