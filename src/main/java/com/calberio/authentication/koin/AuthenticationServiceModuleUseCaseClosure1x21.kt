/*
 * Koin definition factory that builds a GetUserDocumentStatusUseCase from the UserRepository
 * resolved in the supplied scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserDocumentStatusUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x21 : (Scope, DefinitionParameters) -> GetUserDocumentStatusUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetUserDocumentStatusUseCase {
        // The definition parameters are ignored; a missing UserRepository definition makes Koin
        // throw at this lookup.
        val repository = scope.get<UserRepository>()
        return GetUserDocumentStatusUseCase(repository)
    }
}
