/*
 * Koin definition factory that returns a new PreLogoutActionImpl, using nothing from the scope or
 * the parameters.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.authentication.domain.logout.PreLogoutActionImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x23 : (Scope, DefinitionParameters) -> PreLogoutAction {
    override fun invoke(scope: Scope, it: DefinitionParameters): PreLogoutAction {
        // Each call creates a fresh instance, so whether one is shared depends on how this
        // definition is registered.
        return PreLogoutActionImpl()
    }
}
