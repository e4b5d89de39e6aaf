/*
 * Builds a DismissBannerUseCase for Koin from a BannersRepository alone, unlike the
 * GetBannersUseCase provider, which also takes an AppNetworkManager.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.domain.DismissBannerUseCase
import com.calberio.repository.core.data.transport.banners.BannersRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/** Provide a [DismissBannerUseCase] instance*/
internal object HomeModuleHomeAroundMeModuleClosure1x16 : (Scope, DefinitionParameters) -> DismissBannerUseCase {
    /**
     * The DefinitionParameters are ignored, so values passed at injection time have no effect.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DismissBannerUseCase {
        return DismissBannerUseCase(
            bannersRepository = scope.get<BannersRepository>()
        )
    }
}
