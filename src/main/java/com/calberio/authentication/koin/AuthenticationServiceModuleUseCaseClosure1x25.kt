/*
 * Koin definition factory that exposes a new DefaultRegistrationFlowDelegate under the
 * RegistrationFlowDelegate interface.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.ui.register.DefaultRegistrationFlowDelegate
import com.calberio.authentication.ui.register.RegistrationFlowDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x25 : (Scope, DefinitionParameters) -> RegistrationFlowDelegate {
    override fun invoke(scope: Scope, it: DefinitionParameters): RegistrationFlowDelegate {
        // Nothing is resolved from the scope or parameters, so each call simply constructs a new
        // delegate.
        return DefaultRegistrationFlowDelegate()
    }
}
