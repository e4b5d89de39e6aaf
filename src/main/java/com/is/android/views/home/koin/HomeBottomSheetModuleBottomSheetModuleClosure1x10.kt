/*
 * Koin definition that creates the live user journeys use case, taking its repository from the
 * resolving scope.
 */
package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeBottomSheetModuleBottomSheetModuleClosure1x10: Scope.(DefinitionParameters) -> GetTodLiveUserJourneysUseCase = {
    GetTodLiveUserJourneysUseCase(repository = get())
}
