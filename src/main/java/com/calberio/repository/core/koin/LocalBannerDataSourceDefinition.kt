/*
 * Builds LocalBannerDataSource on top of the TransportDatabase resolved from the Koin scope.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.TransportDatabase
import com.calberio.repository.core.data.transport.banners.LocalBannerDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalBannerDataSourceDefinition :
    Function2<Scope, DefinitionParameters, LocalBannerDataSource> {
    /**
     * Unlike the home settings source, it receives the whole database rather than a single DAO.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LocalBannerDataSource = LocalBannerDataSource(scope.get<TransportDatabase>())
}
