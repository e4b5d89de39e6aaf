/*
 * Success step for ridesharing journeys: passes the loaded active weeks to the view model as
 * active trip items.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek

internal class HomeBottomSheetViewModelGetRidesharingUserJourneysClosure1x2(private val viewModel: HomeBottomSheetViewModel) : suspend (List<ActiveWeek>) -> Unit {
    override suspend fun invoke(list: List<ActiveWeek>) {
        viewModel.setActiveTripsItems(list)
    }
}
