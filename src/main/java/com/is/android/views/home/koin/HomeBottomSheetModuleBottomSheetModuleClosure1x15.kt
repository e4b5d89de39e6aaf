/*
 * Koin definition that builds the user journey data source from a service and a network object,
 * both resolved by type from the scope.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.data.userjourney.UserJourneyDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x15: Scope.(DefinitionParameters) -> UserJourneyDataSource = {
  UserJourneyDataSource(
      service = get(),
      network = get(),
  )
}
