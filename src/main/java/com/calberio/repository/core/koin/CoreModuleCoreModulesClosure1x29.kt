/*
 * Creates LocalDisruptionDataSource and passes it both the TransportDatabase and that database's
 * disruption DAO.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.disruptions.LocalDisruptionDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Factory responsible for creating [LocalDisruptionDataSource] instances.
 */
internal object CoreModuleCoreModulesClosure1x29 :
    (Scope, DefinitionParameters) -> LocalDisruptionDataSource {
    /**
     * The two lookups give the same database object only if the database is registered as a
     * single; with a factory registration, the DAO would come from a different instance.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LocalDisruptionDataSource =
        LocalDisruptionDataSource(
            scope.get<TransportDatabase>(),
            scope.get<TransportDatabase>().disruptionDao(),
        )
}
