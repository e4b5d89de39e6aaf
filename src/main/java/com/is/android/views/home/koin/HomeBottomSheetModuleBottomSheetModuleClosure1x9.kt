package com.`is`.android.views.home.koin

import com.`is`.android.domain.usecases.tod.SendUserJourneyPositionUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for SendUserJourneyPositionUseCase, which GetHomeTodUserJourneysUseCase hands the
 * day's on-demand bookings to; the repository is the user journey one of this module.
 */
internal val HomeBottomSheetModuleBottomSheetModuleClosure1x9: Scope.(DefinitionParameters) -> SendUserJourneyPositionUseCase = {
    SendUserJourneyPositionUseCase(repository = get(), locationClient = get())
}
