/*
 * Koin definition factory that builds a SetNewPasswordUseCase from the UserRepository resolved in
 * the supplied scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.password.SetNewPasswordUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x20 : (Scope, DefinitionParameters) -> SetNewPasswordUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): SetNewPasswordUseCase {
        // The definition parameters are ignored; a missing UserRepository definition makes Koin
        // throw here.
        val repository = scope.get<UserRepository>()
        return SetNewPasswordUseCase(repository)
    }
}
