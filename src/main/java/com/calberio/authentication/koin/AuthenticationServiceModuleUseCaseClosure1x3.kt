/*
 * Koin definition that creates an OpenIdLoginUseCase over the scope's UserRepository.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.openid.OpenIdLoginUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x3 : Function2<Scope, DefinitionParameters, OpenIdLoginUseCase> {
    /**
     * The repository is looked up on each invoke; whether callers share one instance depends on
     * how UserRepository itself is defined.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = OpenIdLoginUseCase(p1.get<UserRepository>())
}
