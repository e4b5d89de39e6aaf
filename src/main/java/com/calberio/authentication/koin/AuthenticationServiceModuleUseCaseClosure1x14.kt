/*
 * Koin definition factory that exposes DefaultLogOutUserUseCase under the LogOutUserUseCase
 * interface, wiring it with a UserRepository and a PreLogoutAction taken from the given scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.logout.DefaultLogOutUserUseCase
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x14 : (Scope, DefinitionParameters) -> LogOutUserUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): LogOutUserUseCase {
        val repository = scope.get<UserRepository>()
        val action = scope.get<PreLogoutAction>()
        // The constructor takes the action first and the repository second, the reverse of the
        // lookup order above.
        return DefaultLogOutUserUseCase(action, repository)
    }
}
