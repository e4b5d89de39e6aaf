/*
 * Builds recent-search home items from the view model's search history, filling the slots that
 * favorites leave free and skipping places already saved as favorites.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.poi.POI
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.Recent
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite
import kotlinx.coroutines.CoroutineScope

internal class HomeBottomSheetViewModelGetRecentItemsListClosure2(
    private val currList: List<HomeItem>,
    private val viewModel: HomeBottomSheetViewModel) : suspend (CoroutineScope) -> List<HomeItem> {

    override suspend fun invoke(scope: CoroutineScope): List<HomeItem> {
        val recent = mutableListOf<HomeItem>()
        val favorites = currList.filter { it is UnsetFavorite || it is Favorite }
        // Favorites and recent searches share five slots
        val number = 5 - favorites.size
        // Two favorites leave 3 slots, while five or more return an empty list.
        if (number <= 0) {
            return recent
        }
        val favoriteSet = currList.filterIsInstance<Favorite>()
        // Only the five newest entries are checked, so matches with a Favorite's POI id shrink the
        // result instead of reaching older history.
        val mostRecentHistory = viewModel.searchHistory().take(5).filter { favoriteSet.firstOrNull { f -> f.poi.data.id == it.id } == null }
        mostRecentHistory.take(number).forEach {
            recent.add(Recent(title = it.name, poi = POI.fromNewPoi(it)))
        }
        return recent
    }
}
