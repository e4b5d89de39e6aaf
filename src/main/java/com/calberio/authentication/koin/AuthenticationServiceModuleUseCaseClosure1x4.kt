/*
 * Koin definition that creates a LoginUserWithSocialUseCase over the scope's UserRepository.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.login.LoginUserWithSocialUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x4 : Function2<Scope, DefinitionParameters, LoginUserWithSocialUseCase> {
    /**
     * Resolution throws if no UserRepository is registered, so this use case cannot be built until
     * a module providing it is loaded.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = LoginUserWithSocialUseCase(p1.get<UserRepository>())
}
