/*
 * Koin definition that creates an EditPreferencesUseCase over the scope's UserRepository.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.profile.EditPreferencesUseCase
import com.calberio.sdk.feature.auth.UserRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x9 : Function2<Scope, DefinitionParameters, EditPreferencesUseCase> {
    /**
     * The repository is resolved the same way as for EditProfileUseCase, so both use cases see the
     * same UserRepository binding.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) = EditPreferencesUseCase(p1.get<UserRepository>())
}
