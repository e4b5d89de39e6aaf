/*
 * Koin definition that builds a GetRecentRoadmapUseCase from scope-resolved dependencies and the
 * Android context.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.home.GetRecentRoadmapUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x25 :
    (Scope, DefinitionParameters) -> GetRecentRoadmapUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetRecentRoadmapUseCase(
        sdkTagManager = scope.get(),
        applicationContext = scope.androidContext(),
        gson = scope.get(),
        repository = scope.get(),
        getJourneyTargetUseCase = scope.getOrNull(),
        deleteRecentJourney = scope.get(),
    )
}
