/*
 * Koin definition factory that builds a RegisterCredentialsUseCase from the UserRepository
 * resolved in the supplied scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x17 : (Scope, DefinitionParameters) -> RegisterCredentialsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): RegisterCredentialsUseCase {
        // The definition parameters are ignored; a missing UserRepository definition makes Koin
        // throw at this lookup.
        val repository = scope.get<UserRepository>()
        return RegisterCredentialsUseCase(repository)
    }
}
