/*
 * Koin definition factory that builds a ChangeImageUseCase around the UserRepository found in the
 * scope it is handed at resolution time.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.ChangeImageUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x13 : (Scope, DefinitionParameters) -> ChangeImageUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangeImageUseCase {
        // The parameters are unused, and Koin throws here if no UserRepository definition can be
        // found.
        val repository = scope.get<UserRepository>()
        return ChangeImageUseCase(repository)
    }
}
