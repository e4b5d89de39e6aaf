/*
 * Wraps the scope's HomeSettingsDataSource in DefaultHomeSettingsRepository and hands it out as
 * HomeSettingsRepository, so callers see only the interface.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.home.DefaultHomeSettingsRepository
import com.calberio.repository.core.data.transport.home.HomeSettingsDataSource
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeSettingsRepositoryDefinition :
    Function2<Scope, DefinitionParameters, HomeSettingsRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HomeSettingsRepository {
        // Definition parameters are not used; a HomeSettingsDataSource must be resolvable in the
        // scope or Koin throws.
        return DefaultHomeSettingsRepository(scope.get<HomeSettingsDataSource>())
    }
}
