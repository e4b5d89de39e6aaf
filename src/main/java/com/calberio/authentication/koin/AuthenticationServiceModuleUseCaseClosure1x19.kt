/*
 * Koin definition factory that builds a ConfirmValidationCodeUseCase from the UserRepository
 * resolved in the supplied scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.register.ConfirmValidationCodeUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x19 : (Scope, DefinitionParameters) -> ConfirmValidationCodeUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): ConfirmValidationCodeUseCase {
        // The definition parameters are ignored; a missing UserRepository definition makes Koin
        // throw at this lookup.
        val repository = scope.get<UserRepository>()
        return ConfirmValidationCodeUseCase(repository)
    }
}
