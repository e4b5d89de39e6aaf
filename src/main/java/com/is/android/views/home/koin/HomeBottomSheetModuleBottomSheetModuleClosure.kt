package com.`is`.android.views.home.koin

import com.calberio.feature.interop.instantbase.favorites.GetFavoriteDestinationUseCase
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.`is`.android.data.journey.JourneyRemoteDataSource
import com.`is`.android.data.journey.JourneyRepository
import com.`is`.android.data.proximity.ProximityRepository
import com.`is`.android.data.userjourney.UserJourneyDataSource
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.domain.home.GetFavoriteRoadmapUseCase
import com.`is`.android.domain.home.GetFavoriteSchedulesUseCase
import com.`is`.android.domain.home.GetLegacyFavoriteRoadmapUseCase
import com.`is`.android.domain.home.GetNetworkMapsUseCase
import com.`is`.android.domain.home.GetNewsFeedUseCase
import com.`is`.android.domain.home.GetOngoingGuidanceUseCase
import com.`is`.android.domain.home.GetRecentRoadmapUseCase
import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetFavoriteDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.GetFavoriteLinesDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteNextDepartureUseCase
import com.`is`.android.domain.usecases.GetGeneralDisruptionUseCase
import com.`is`.android.domain.usecases.GetProximityUseCase
import com.`is`.android.domain.usecases.GetRideSharingUserJourneysUseCase
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import com.`is`.android.domain.usecases.tod.GetHomeTodUserJourneysUseCase
import com.`is`.android.domain.usecases.tod.SendUserJourneyPositionUseCase
import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Declarations of bottomSheetModule: the home sheet view model, the use cases and repositories it
 * injects, and the home widget data providers (bound as WidgetDataProvider for HomeWidgetsViewModel).
 */
internal val HomeBottomSheetModuleBottomSheetModuleClosure: Module.() -> Unit = {
    viewModel<HomeBottomSheetViewModel>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x1)
    factory<GetFavoriteJourneyTrafficAlertingUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x2)
    factory<GetFavoriteDisruptionsUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x3)
    factory<GetProximityUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x4)
    factory<GetFavoriteNextDepartureUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x5)
    factory<GetFavoriteLinesDisruptionsUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x6)
    factory<GetGeneralDisruptionUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x7)
    factory<GetHomeTodUserJourneysUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x8)
    factory<SendUserJourneyPositionUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x9)
    factory<GetTodLiveUserJourneysUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x10)
    single<JourneyRepository>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x11)
    single<JourneyRemoteDataSource>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x12)
    single<ProximityRepository>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x13)
    single<UserJourneyRepository>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x14)
    single<UserJourneyDataSource>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x15)
    factory<GetActiveWeekUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x16)
    factory<GetRideSharingUserJourneysUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x17)
    factory<GetFavoriteDestinationUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x18) bind WidgetDataProvider::class
    factory<GetNetworkMapsUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x19)
    factory<GetNewsFeedUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x20) bind WidgetDataProvider::class
    factory<GetOngoingGuidanceUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x21) bind WidgetDataProvider::class
    factory<GetFavoriteSchedulesUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x22) bind WidgetDataProvider::class
    factory<GetFavoriteRoadmapUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x23) bind WidgetDataProvider::class
    factory<GetLegacyFavoriteRoadmapUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x24) bind WidgetDataProvider::class
    factory<GetRecentRoadmapUseCase>(definition = HomeBottomSheetModuleBottomSheetModuleClosure1x25) bind WidgetDataProvider::class
}
