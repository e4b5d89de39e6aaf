/*
 * Suspend function object that returns the view model's favorite schedules, which may be null,
 * ignoring the coroutine scope argument.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlinx.coroutines.CoroutineScope

internal class HomeBottomSheetViewModelGetNearFavoritesSchedulesFavSchedulesClosure(
    private val model: HomeBottomSheetViewModel
) : suspend (CoroutineScope) -> List<FavoriteSchedule>? {
    override suspend fun invoke(scope: CoroutineScope): List<FavoriteSchedule>? = model.getFavoriteSchedules()
}
