/*
 * Koin definition factory that builds a ResetPasswordUseCase from the UserRepository resolved in
 * the supplied scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.password.ResetPasswordUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x16 : (Scope, DefinitionParameters) -> ResetPasswordUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): ResetPasswordUseCase {
        // The definition parameters are ignored; a missing UserRepository definition makes Koin
        // throw here.
        val repository = scope.get<UserRepository>()
        return ResetPasswordUseCase(repository)
    }
}
