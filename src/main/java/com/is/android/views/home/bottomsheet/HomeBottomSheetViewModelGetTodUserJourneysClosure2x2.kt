/*
 * Suspend function object that passes a fetched list of on-demand transport journeys to the view
 * model, which turns them into list items.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod

/**
 * Shows the on-demand transport journeys under their header.
 */
internal class HomeBottomSheetViewModelGetTodUserJourneysClosure2x2(private val viewModel: HomeBottomSheetViewModel) : suspend (List<UserJourneyTod>) -> Unit {
    override suspend fun invoke(journeys: List<UserJourneyTod>) {
        // The list is forwarded as it is, even when empty; the view model decides what to show.
        viewModel.setTodUserJourneyItems(journeys)
    }
}
