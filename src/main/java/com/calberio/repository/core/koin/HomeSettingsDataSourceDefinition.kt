/*
 * Provides HomeSettingsDataSource backed by the home settings DAO of the TransportDatabase
 * resolved from the Koin scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.home.HomeSettingsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeSettingsDataSourceDefinition :
    Function2<Scope, DefinitionParameters, HomeSettingsDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): HomeSettingsDataSource {
        // The data source receives the DAO alone, not the whole database.
        return HomeSettingsDataSource(
            homeDao = scope.get<TransportDatabase>().homeSettingsDao()
        )
    }
}
