/*
 * Koin definition that builds the user journey repository. Its remote data source comes from the
 * scope, so that type needs its own definition.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.data.userjourney.UserJourneyRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x14: Scope.(DefinitionParameters) -> UserJourneyRepository = {
  UserJourneyRepository(
      remoteDataSource = get(),
  )
}
