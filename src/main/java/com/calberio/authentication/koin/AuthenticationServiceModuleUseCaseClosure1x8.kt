/*
 * Koin definition that creates an EditProfileUseCase over the scope's UserRepository.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.EditProfileUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x8 : Function2<Scope, DefinitionParameters, EditProfileUseCase> {
    /**
     * Koin's get throws when UserRepository is missing, so profile edits need that binding loaded.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = EditProfileUseCase(p1.get<UserRepository>())
}
