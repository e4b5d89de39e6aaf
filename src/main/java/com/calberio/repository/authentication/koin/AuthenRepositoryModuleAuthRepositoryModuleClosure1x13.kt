/*
 * Binds the interop SaveUserPasses type to the domain implementation, whose repository comes from
 * the scope.
 */
package com.calberio.repository.authentication.koin

import com.calberio.feature.interop.auth.SaveUserPasses
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x13 : (Scope, DefinitionParameters) -> SaveUserPasses {
    /**
     * Fully qualified because both types share one simple name.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveUserPasses =
        com.calberio.repository.authentication.domain.SaveUserPasses(repo = scope.get())
}
