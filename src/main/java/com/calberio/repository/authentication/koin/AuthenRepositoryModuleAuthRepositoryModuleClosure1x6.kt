/*
 * Creates UserLocalDataSource for Koin from a database and a trip preferences delegate, both
 * resolved in the scope.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.data.UserLocalDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x6 : (Scope, DefinitionParameters) -> UserLocalDataSource {
    /**
     * Lookups follow parameter types, so a changed constructor type needs a matching Koin
     * definition.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserLocalDataSource =
        UserLocalDataSource(
            database = scope.get(),
            tripPreferencesDelegate = scope.get()
        )
}
