/*
 * Koin definition factory that builds an UploadUserDocumentUseCase from the UserRepository
 * resolved in the supplied scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.UploadUserDocumentUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x22 : (Scope, DefinitionParameters) -> UploadUserDocumentUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): UploadUserDocumentUseCase {
        // The definition parameters are ignored; a missing UserRepository definition makes Koin
        // throw at this lookup.
        val repository = scope.get<UserRepository>()
        return UploadUserDocumentUseCase(repository)
    }
}
