/*
 * Koin definition that builds a GetFavoriteRoadmapUseCase from scope-resolved dependencies and the
 * Android context; all but one are required.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.home.GetFavoriteRoadmapUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x23 :
    (Scope, DefinitionParameters) -> GetFavoriteRoadmapUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetFavoriteRoadmapUseCase(
        sdkTagManager = scope.get(),
        applicationContext = scope.androidContext(),
        gson = scope.get(),
        repository = scope.get(),
        deleteFavoriteJourney = scope.get(),
        getJourneyTargetUseCase = scope.getOrNull(),
        workManager = scope.get()
    )
}
