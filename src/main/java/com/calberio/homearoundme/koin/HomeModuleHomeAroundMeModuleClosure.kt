/*
 * Registers the home and around-me feature's data sources, use cases, delegates and view models in
 * a Koin module, giving each type a separate definition object that builds it. The object is
 * itself a function of Module, so it can be passed wherever a module body is expected and is
 * invoked with the module to fill. Each type gets one of three lifetimes: single shares one
 * instance for the container's life, factory builds a new instance on every resolution, and
 * viewModel ties an instance to the Android ViewModel owner that requests it. Koin runs
 * definitions lazily on first request, so the order of calls here does not fix the order in which
 * instances are constructed.
 */
package com.calberio.homearoundme.koin

import com.calberio.homearoundme.data.category.CategoryLocalDataSource
import com.calberio.homearoundme.data.category.CategoryRepository
import com.calberio.homearoundme.domain.DismissBannerUseCase
import com.calberio.homearoundme.domain.DrawZoneShapeUseCase
import com.calberio.homearoundme.domain.GetAroundMeCategoriesUseCase
import com.calberio.homearoundme.domain.GetBannersUseCase
import com.calberio.homearoundme.domain.GetBrandServiceZonesUseCase
import com.calberio.homearoundme.domain.GetCarSharingStationInfoUseCase
import com.calberio.homearoundme.domain.GetChargingStationInfoUseCase
import com.calberio.homearoundme.domain.GetClusteredLineStopPointInfoUseCase
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.homearoundme.domain.GetKickScooterStationInfoUseCase
import com.calberio.homearoundme.domain.GetParkingInfoUseCase
import com.calberio.homearoundme.domain.GetProximityDetailedItemUseCase
import com.calberio.homearoundme.domain.GetProximityListItemsUseCase
import com.calberio.homearoundme.domain.GetProximityMapItemsUseCase
import com.calberio.homearoundme.domain.aroundme.v2.FetchAroundMeOptionsUseCase
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsSublevelToSettingsItemsUseCase
import com.calberio.homearoundme.domain.aroundme.v2.MapAroundMeOptionsToSettingsItemsUseCase
import com.calberio.homearoundme.domain.detail.GetFreeFloatingFloatingDetailUseCase
import com.calberio.homearoundme.domain.detail.GetProximityDetailUseCase
import com.calberio.homearoundme.domain.home.GetFavoriteBikeStationUseCase
import com.calberio.homearoundme.domain.home.GetHomeSettingsCardsUseCase
import com.calberio.homearoundme.domain.home.UpdateHomeSettingsCardUseCase
import com.calberio.homearoundme.ui.accessibility.AroundMeAccessibleViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetViewModel
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetViewModel
import com.calberio.homearoundme.ui.aroundme.MapFilteringDelegate
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsSublevelViewModel
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsViewModel
import com.calberio.homearoundme.ui.home.FavoritesDelegate
import com.calberio.homearoundme.ui.home.HomeFabDelegate
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.search.ProximityMapDelegate
import com.calberio.homearoundme.ui.home.settings.BottomSheetSettingsViewModel
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Implementing (Module) -> Unit rather than using a module { } block lets this registration list
 * live in a named object that can be reused or invoked directly.
 */
internal object HomeModuleHomeAroundMeModuleClosure : (Module) -> Unit {
    /**
     * Calls only register definitions and build nothing, so invoking this has no side effects
     * beyond adding entries to the given module.
     */
    override fun invoke(module: Module) {
        // The category data source and repository are singletons, so every use case resolving them
        // shares the same instance and whatever state it holds.
        module.single<CategoryLocalDataSource>(definition = HomeModuleHomeAroundMeModuleClosure1x1)
        module.single<CategoryRepository>(definition = HomeModuleHomeAroundMeModuleClosure1x2)
        // Use cases are factories: each injection point gets its own fresh instance, so they
        // cannot share state through the container.
        module.factory<GetAroundMeCategoriesUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x3)
        module.factory<GetProximityListItemsUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x4)
        module.factory<GetProximityMapItemsUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x5)
        module.factory<GetProximityDetailedItemUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x6)
        module.factory<GetCarSharingStationInfoUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x7)
        module.factory<GetKickScooterStationInfoUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x8)
        module.factory<GetChargingStationInfoUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x9)
        module.factory<GetFreeFloatingFloatingDetailUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x10)
        module.factory<GetProximityDetailUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x11)
        module.factory<GetClusteredLineStopPointInfoUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x12)
        module.factory<GetParkingInfoUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x13)

        //DELEGATE
        module.single<HomeFabDelegate>(definition = HomeModuleHomeAroundMeModuleClosure1x14)
        module.factory<GetBannersUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x15)
        module.factory<DismissBannerUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x16)
        module.factory<DrawZoneShapeUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x17)
        module.factory<GetBrandServiceZonesUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x18)
        // FavoritesDelegate is a factory, whereas HomeFabDelegate above is a single. Each consumer
        // of FavoritesDelegate therefore gets its own copy, while every consumer of
        // HomeFabDelegate shares one instance.
        module.factory<FavoritesDelegate>(definition = HomeModuleHomeAroundMeModuleClosure1x19)
        // ViewModels
        module.viewModel<HomeViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x20)
        // viewModel definitions are kept by the requesting ViewModelStoreOwner, so a configuration
        // change returns the same instance instead of rerunning the definition.
        module.viewModel<HomeMapViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x21)
        // bind adds a secondary lookup type to this definition; here it names the same class as
        // the primary type, so lookups resolve exactly as they would without it.
        module.factory<ProximityMapDelegate>(definition = HomeModuleHomeAroundMeModuleClosure1x22) bind ProximityMapDelegate::class
        module.viewModel<AroundMeBottomSheetViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x23)
        module.viewModel<AroundMeDetailBottomSheetViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x24)
        module.viewModel<AroundMeAccessibleViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x25)
        module.factory<GetHomeSettingsCardsUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x26)
        // The bind makes this use case resolvable as WidgetDataProvider too. Because the
        // definition is a factory, each WidgetDataProvider lookup also builds a new
        // GetFavoriteBikeStationUseCase.
        module.factory<GetFavoriteBikeStationUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x27) bind WidgetDataProvider::class
        module.factory<UpdateHomeSettingsCardUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x28)
        module.viewModel<BottomSheetSettingsViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x29)
        // Unlike the other use cases, this one is a single, so all consumers share one instance
        // for the container's life.
        module.single<GetFilteredStopAreaUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x30)
        // MapFilteringDelegate is a factory, so each view model that injects it receives its own
        // delegate.
        module.factory<MapFilteringDelegate>(definition = HomeModuleHomeAroundMeModuleClosure1x31)

        // AroundMe Options v2
        module.factory<FetchAroundMeOptionsUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x32)
        // The two mapping use cases are factories, like the fetch use case above, so each view
        // model that resolves them receives separate instances.
        module.factory<MapAroundMeOptionsToSettingsItemsUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x33)
        module.factory<MapAroundMeOptionsSublevelToSettingsItemsUseCase>(definition = HomeModuleHomeAroundMeModuleClosure1x34)
        // Both options view models are ViewModel-scoped, so the main options screen and its
        // sublevel screen each keep their own instance per owner.
        module.viewModel<AroundMeOptionsViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x35)
        module.viewModel<AroundMeOptionsSublevelViewModel>(definition = HomeModuleHomeAroundMeModuleClosure1x36)
    }
}
