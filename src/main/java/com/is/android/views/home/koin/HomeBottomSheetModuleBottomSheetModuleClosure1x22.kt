/*
 * Koin definition that builds a GetFavoriteSchedulesUseCase from four scope-resolved dependencies
 * plus the Android resources.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.home.GetFavoriteSchedulesUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeBottomSheetModuleBottomSheetModuleClosure1x22 :
    (Scope, DefinitionParameters) -> GetFavoriteSchedulesUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetFavoriteSchedulesUseCase(
        favoriteRepository = scope.get(),
        favoriteNextDepartures = scope.get(),
        onFavoriteScheduleClick = scope.get(),
        sdkTagManager = scope.get(),
        resources = scope.androidContext().resources
    )
}
