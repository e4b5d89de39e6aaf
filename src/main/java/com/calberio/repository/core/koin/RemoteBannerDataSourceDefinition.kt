/*
 * Creates RemoteBannerDataSource around InstantCoreServiceV1 from the Koin scope; it is the remote
 * type that BannersRepositoryDefinition resolves and pairs with the local source.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.api.InstantCoreServiceV1
import com.calberio.repository.core.data.transport.banners.RemoteBannerDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteBannerDataSourceDefinition :
    Function2<Scope, DefinitionParameters, RemoteBannerDataSource> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): RemoteBannerDataSource {
        // Definition parameters are unused.
        return RemoteBannerDataSource(scope.get<InstantCoreServiceV1>())
    }
}
