/*
 * Assembles the banners repository from a remote and a local banner data source, both resolved
 * from the Koin scope, and returns it typed only as the BannersRepository interface.
 */
package com.calberio.repository.core.koin

import com.calberio.repository.core.data.transport.banners.BannersRepository
import com.calberio.repository.core.data.transport.banners.DefaultBannersRepository
import com.calberio.repository.core.data.transport.banners.LocalBannerDataSource
import com.calberio.repository.core.data.transport.banners.RemoteBannerDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BannersRepositoryDefinition :
    Function2<Scope, DefinitionParameters, BannersRepository> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BannersRepository {
        // Passed by position: the remote source first, the local source second.
        return DefaultBannersRepository(
            scope.get<RemoteBannerDataSource>(),
            scope.get<LocalBannerDataSource>()
        )
    }
}
