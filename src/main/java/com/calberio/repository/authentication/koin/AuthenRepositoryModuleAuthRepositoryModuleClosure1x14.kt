/*
 * Binds the interop ResetUserPasses type to the domain implementation, whose repository is
 * resolved from the Koin scope.
 */
package com.calberio.repository.authentication.koin

import com.calberio.feature.interop.auth.ResetUserPasses
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x14 : (Scope, DefinitionParameters) -> ResetUserPasses {
    /**
     * The full name is needed because the imported type has the same simple name.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetUserPasses =
        com.calberio.repository.authentication.domain.ResetUserPasses(repo = scope.get())
}
