package com.`is`.android.views.home.koin

import com.`10`.HomeBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the view model; getAll gathers every registered delegate, so none registered gives an
 * empty list. The logo and journey target use cases are optional and passed as null when missing.
 */
internal val HomeBottomSheetModuleBottomSheetModuleClosure1x1: Scope.(DefinitionParameters) -> HomeBottomSheetViewModel = {
  HomeBottomSheetViewModel(
      applicationContext = get(),
      locationClient = get(),
      homeItemDelegates = getAll(),
      sdkTagManager = get(),
      handleFavoriteScheduleClickUseCase = get(),
      coroutinesDispatcherProvider = get(),
      appNetworkManager = get(),
      getRealmLogoSetUseCase = getOrNull(),
      workManager = get(),
      getFavoriteJourneysLocalUseCase = get(),
      deleteFavoriteJourneysLocalUseCase = get(),
      getRecentJourneysLocalUseCase = get(),
      deleteRecentJourneysLocalUseCase = get(),
      getJourneyTargetUseCase = getOrNull(),
      deleteSearchHistoryUseCase = get(),
      getSearchHistoryUseCase = get(),
  )
}
