/*
 * Koin definition that builds a GetLegacyFavoriteRoadmapUseCase; unlike the non-legacy roadmap
 * definition it has no optional dependency, so all six scoped dependencies and the Android context
 * must be available.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.home.GetLegacyFavoriteRoadmapUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x24 :
    (Scope, DefinitionParameters) -> GetLegacyFavoriteRoadmapUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetLegacyFavoriteRoadmapUseCase(
            sdkTagManager = scope.get(),
            applicationContext = scope.androidContext(),
            gson = scope.get(),
            repository = scope.get(),
            deleteFavoriteJourney = scope.get(),
            favoriteRepository = scope.get(),
            hasJourneyTrafficAlertingUseCase = scope.get(),
        )
}
