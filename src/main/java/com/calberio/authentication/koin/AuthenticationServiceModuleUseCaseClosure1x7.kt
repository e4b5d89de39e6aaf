/*
 * Koin definition that binds GetUserFlowUseCase, built over UserRepository, as the interop
 * GetUserUseCase.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.GetUserFlowUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x7 : Function2<Scope, DefinitionParameters, GetUserUseCase> {
    /**
     * DefaultProfileUserDelegate's factory resolves the interop GetUserUseCase; the explicit
     * return type keeps the concrete flow class hidden from such callers.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): GetUserUseCase = GetUserFlowUseCase(p1.get<UserRepository>())
}
