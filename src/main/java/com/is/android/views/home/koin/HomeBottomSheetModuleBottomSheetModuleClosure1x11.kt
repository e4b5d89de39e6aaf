/*
 * Koin definition that builds the journey repository on a remote data source resolved by type from
 * the same scope.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.data.journey.JourneyRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x11: Scope.(DefinitionParameters) -> JourneyRepository = {
  JourneyRepository(remoteDataSource = get())
}
