/*
 * Koin definition that builds the favorite journey traffic alerting use case from a repository
 * resolved from the scope and the Android context Koin was started with.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x2: Scope.(DefinitionParameters) -> GetFavoriteJourneyTrafficAlertingUseCase = {
    GetFavoriteJourneyTrafficAlertingUseCase(repository = get(), applicationContext = androidContext())
}
