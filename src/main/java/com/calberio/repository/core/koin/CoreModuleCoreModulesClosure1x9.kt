/*
 * Koin definition factory that wraps the CheckDataSource resolved from the scope in a
 * CheckDataRepository, so a CheckDataSource definition must also be registered.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.checkdata.CheckDataRepository
import com.calberio.repository.core.data.checkdata.CheckDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x9 : (Scope, DefinitionParameters) -> CheckDataRepository {
    /**
     * Every invocation returns a new repository.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CheckDataRepository(
            scope.get<CheckDataSource>(),
        )
}
