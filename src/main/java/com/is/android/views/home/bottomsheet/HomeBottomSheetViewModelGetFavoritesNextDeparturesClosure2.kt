/*
 * Asks the view model for the next departures of each captured favorite schedule, then passes the
 * collected results to the view model's setter.
 */
package com.`is`.android.views.home.bottomsheet

import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlinx.coroutines.CoroutineScope

internal class HomeBottomSheetViewModelGetFavoritesNextDeparturesClosure2(
	private val favList: List<FavoriteSchedule>,
	private val model: HomeBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// A schedule whose lookup returns null is skipped, so the list may be shorter than favList
		// or empty.
		val list = favList.mapNotNull {
			model.favoriteNextDepartures(it)
		}
		model.setFavoriteScheduleNextDepartureItems(list)
	}
}
