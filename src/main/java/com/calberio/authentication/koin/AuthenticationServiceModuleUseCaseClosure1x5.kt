/*
 * Koin definition for the profile-domain GetUserUseCase, built over UserRepository.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This is not the interop GetUserUseCase that DefaultProfileUserDelegate consumes; that type
 * shares the simple name and is supplied by GetUserFlowUseCase.
 */
internal object AuthenticationServiceModuleUseCaseClosure1x5 : Function2<Scope, DefinitionParameters, GetUserUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters) = GetUserUseCase(p1.get<UserRepository>())
}
