/*
 * Coroutine body that sets the favourite schedules first and then requests their next departures.
 * The polling loop later repeats only the second step, for the schedules the view model holds.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the favorite schedules near the user and fetches their next departures.
 */
internal class HomeBottomSheetViewModelUpdateListWithFavoriteDeparturesClosure2(
    private val list: List<FavoriteSchedule>,
    private val viewModel: HomeBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setFavoriteScheduleItems(list)
        viewModel.getFavoritesNextDepartures(list)
    }
}
