/*
 * Koin definition factory that builds a ChangePhoneUseCase around the UserRepository found in the
 * scope it is handed at resolution time.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.ChangePhoneUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x12 : (Scope, DefinitionParameters) -> ChangePhoneUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): ChangePhoneUseCase {
        // The parameters are unused, and Koin throws here if no UserRepository definition can be
        // found.
        val repository = scope.get<UserRepository>()
        return ChangePhoneUseCase(repository)
    }
}
