/*
 * Suspending callback that hands the captured FavoriteSchedule to the view model as the
 * next-departure item; the coroutine scope it receives is not used.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlinx.coroutines.CoroutineScope

internal class HomeBottomSheetViewModelGetFavoriteNextDepartureClosure1x1(
    private val viewModel: HomeBottomSheetViewModel,
    private val favNextDepartures: FavoriteSchedule?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null schedule ends the call early, so the view model is not updated at all.
        val schedule = favNextDepartures ?: return
        viewModel.setFavoriteScheduleNextDepartureItem(schedule)
    }
}
