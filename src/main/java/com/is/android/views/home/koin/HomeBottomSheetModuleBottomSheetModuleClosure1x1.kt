/*
 * Builds the home bottom sheet view model, taking each constructor argument from the Koin scope
 * that runs this definition.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.views.home.bottomsheet.HomeBottomSheetViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Most arguments use get(), which fails when no matching definition exists. The realm logo and
 * journey target use cases use getOrNull() and may be null. Delegates collects every registered
 * match through getAll().
 */
internal val HomeBottomSheetModuleBottomSheetModuleClosure1x1: Scope.(DefinitionParameters) -> HomeBottomSheetViewModel = {
  HomeBottomSheetViewModel(
      applicationContext = get(),
      locationService = get(),
      delegates = getAll(),
      sdkTagManager = get(),
      onFavoriteScheduleClick = get(),
      dispatcherProvider = get(),
      networkManager = get(),
      getRealmLogoSetUseCase = getOrNull(),
      workManager = get(),
      getFavoriteJourneys = get(),
      deleteFavoriteJourney = get(),
      getRecentJourneys = get(),
      deleteRecentJourney = get(),
      getJourneyTargetUseCase = getOrNull(),
      deleteSearchHistory = get(),
      searchHistory = get(),
  )
}
