/*
 * Koin definition factory that builds a GetAuthOptionsUseCase from a repository resolved in the
 * supplied scope.
 */
package com.calberio.authentication.koin

import com.calberio.authentication.domain.config.GetAuthOptionsUseCase
import com.calberio.repository.authentication.data.UserConfigurationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenticationServiceModuleUseCaseClosure1x24 : (Scope, DefinitionParameters) -> GetAuthOptionsUseCase {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetAuthOptionsUseCase {
        // Unlike the other factories here, this one depends on UserConfigurationRepository rather
        // than UserRepository; Koin throws if it is not registered.
        val repository = scope.get<UserConfigurationRepository>()
        return GetAuthOptionsUseCase(repository)
    }
}
