/*
 * Loading step for the user's ridesharing journeys: asks the view model's active week use case and
 * turns a successful null list into an empty one.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.map
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek

internal class HomeBottomSheetViewModelGetRidesharingUserJourneysClosure1x1(private val viewModel: HomeBottomSheetViewModel) : suspend () -> Result<List<ActiveWeek>> {
    override suspend fun invoke(): Result<List<ActiveWeek>> = viewModel.activeWeekUseCase().map { it.orEmpty() }
}
