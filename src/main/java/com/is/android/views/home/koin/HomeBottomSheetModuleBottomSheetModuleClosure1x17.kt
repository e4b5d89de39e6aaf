/*
 * Koin definition that builds the ride sharing user journeys use case without arguments; neither
 * the scope nor the parameters are used.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetRideSharingUserJourneysUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x17: Scope.(DefinitionParameters) -> GetRideSharingUserJourneysUseCase = {
    GetRideSharingUserJourneysUseCase()
}
