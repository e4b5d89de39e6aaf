/*
 * Assembles HomeViewModel from eight scope-resolved dependencies when Koin asks this definition
 * for one. The FavoritesDelegate it pulls comes from whatever definition is bound to that type,
 * such as the factory in HomeModuleHomeAroundMeModuleClosure1x19. Any missing definition makes get
 * throw, and the view model is not built.
 */
package com.calberio.homearoundme.koin

import android.content.res.Resources
import com.calberio.homearoundme.domain.DismissBannerUseCase
import com.calberio.homearoundme.domain.GetBannersUseCase
import com.calberio.homearoundme.ui.home.FavoritesDelegate
import com.calberio.homearoundme.ui.home.HomeFabDelegate
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.sdktagmanager.SDKTagManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeModuleHomeAroundMeModuleClosure1x20 : Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeViewModel {
        // The dependencies are fetched in a different order from the constructor's parameter list.
        // Fetch order has no effect on the result.
        val resources = scope.get<Resources>()
        val sdkTagManager = scope.get<SDKTagManager>()
        val getBannersUseCase = scope.get<GetBannersUseCase>()
        val dismissBannerUseCase = scope.get<DismissBannerUseCase>()
        val appNetworkManager = scope.get<AppNetworkManager>()
        val homeFabDelegate = scope.get<HomeFabDelegate>()
        val favoritesDelegate = scope.get<FavoritesDelegate>()
        val layoutsRepository = scope.get<LayoutsRepository>()
        // The arguments are positional, so their order must match HomeViewModel's parameter list
        // exactly. Swapping two arguments of compatible types would compile without error.
        return HomeViewModel(
            getBannersUseCase,
            sdkTagManager,
            appNetworkManager,
            dismissBannerUseCase,
            resources,
            homeFabDelegate,
            favoritesDelegate,
            layoutsRepository
        )
    }
}
