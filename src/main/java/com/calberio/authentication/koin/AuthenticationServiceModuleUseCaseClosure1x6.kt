/*
 * Koin definition that creates a GetRideSharingUserUseCase over the scope's UserRepository.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x6 : Function2<Scope, DefinitionParameters, GetRideSharingUserUseCase> {
    /**
     * The resolved type comes from the constructor call, since invoke declares no explicit return
     * type, and it matches the Function2 result type.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = GetRideSharingUserUseCase(p1.get<UserRepository>())
}
