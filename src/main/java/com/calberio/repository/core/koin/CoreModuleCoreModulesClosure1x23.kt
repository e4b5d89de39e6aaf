/*
 * Builds a DefaultHomeWidgetsRepository for Koin from the RemoteHomeWidgetsDataSource resolved in
 * the same scope, and ignores the definition parameters.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.home.DefaultHomeWidgetsRepository
import com.calberio.repository.core.data.transport.home.RemoteHomeWidgetsDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CoreModuleCoreModulesClosure1x23 : (Scope, DefinitionParameters) -> DefaultHomeWidgetsRepository {
    /**
     * Koin throws on resolution if no data source is registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DefaultHomeWidgetsRepository =
        DefaultHomeWidgetsRepository(
            scope.get<RemoteHomeWidgetsDataSource>(),
        )
}
