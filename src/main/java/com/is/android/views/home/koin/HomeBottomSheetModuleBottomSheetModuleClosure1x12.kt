/*
 * Koin definition that builds the journey remote data source; its service must already be
 * registered so that get() can resolve it.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.data.journey.JourneyRemoteDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x12: Scope.(DefinitionParameters) -> JourneyRemoteDataSource = {
    JourneyRemoteDataSource(service = get())
}
