/*
 * Koin definition factory that exposes a new DefaultAuthenticationOpenIdActionHandler under the
 * AuthenticationOpenIdActionHandler interface.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.data.openid.AuthenticationOpenIdActionHandler
import com.calberio.authentication.data.openid.DefaultAuthenticationOpenIdActionHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x26 : (Scope, DefinitionParameters) -> AuthenticationOpenIdActionHandler {
    override fun invoke(scope: Scope, it: DefinitionParameters): AuthenticationOpenIdActionHandler {
        // No dependencies are looked up; each invocation yields a separate handler unless the
        // registration caches it.
        return DefaultAuthenticationOpenIdActionHandler()
    }
}
