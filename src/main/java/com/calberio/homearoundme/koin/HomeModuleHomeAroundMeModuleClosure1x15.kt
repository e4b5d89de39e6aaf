/*
 * Provides GetBannersUseCase to Koin, wiring it to the BannersRepository and AppNetworkManager
 * resolved from the calling scope.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.GetBannersUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.data.transport.banners.BannersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [GetBannersUseCase] instance using [AppNetworkManager] */
internal object HomeModuleHomeAroundMeModuleClosure1x15 : (Scope, DefinitionParameters) -> GetBannersUseCase {
    /**
     * Both dependencies are looked up on every invocation, so replacing either definition in the
     * graph changes what later-built use cases receive; parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetBannersUseCase {
        return GetBannersUseCase(
            bannersRepository = scope.get<BannersRepository>(),
            appNetworkManager = scope.get<AppNetworkManager>()
        )
    }
}
