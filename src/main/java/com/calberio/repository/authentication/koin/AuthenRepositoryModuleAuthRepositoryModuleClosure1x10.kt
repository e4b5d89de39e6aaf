/*
 * Supplies Koin with a UserConfigurationRepository, implemented by
 * DefaultUserConfigurationRepository with a remote source taken from the scope.
 */
package com.calberio.repository.authentication.koin

import com.calberio.repository.authentication.data.DefaultUserConfigurationRepository
import com.calberio.repository.authentication.data.UserConfigurationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthenRepositoryModuleAuthRepositoryModuleClosure1x10 : (Scope, DefinitionParameters) -> UserConfigurationRepository {
    /**
     * Koin throws at resolution if no definition matches remote's type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserConfigurationRepository =
        DefaultUserConfigurationRepository(remote = scope.get())
}
