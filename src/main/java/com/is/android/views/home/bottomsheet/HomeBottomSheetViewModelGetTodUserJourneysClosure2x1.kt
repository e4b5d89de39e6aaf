/*
 * Suspend function object that fetches the user's on-demand transport journeys. It delegates to
 * the view model and returns that Result unchanged.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.result.Result
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

/**
 * Requests the user's on-demand transport journeys.
 */
internal class HomeBottomSheetViewModelGetTodUserJourneysClosure2x1(private val viewModel: HomeBottomSheetViewModel) : suspend () -> Result<List<UserJourneyTod>> {
    override suspend fun invoke(): Result<List<UserJourneyTod>> = viewModel.todUserJourneys()
}
