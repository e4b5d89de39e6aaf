/*
 * Coroutine body that rebuilds the favourite places block. Favourites come from the first entries
 * of the list, and placeholders are added for home or work when missing. Recents are then
 * requested from the view model. The whole block then replaces the old one through
 * updateHomeItemList.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.feature.home.HomeItem
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteHeader
import com.`is`.android.views.home.bottomsheet.adapter.Recent
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the favourite places card: the header, at most [HomeBottomSheetViewModel.MAX_NUMBER_OF_FAVORITES]
 * favourite places, an empty home or work slot when none is set, then the recent places in the
 * slots left.
 */
internal class HomeBottomSheetViewModelSetFavoritesItemsClosure(
    private val list: List<IFavoritePlace<Any>>,
    private val viewModel: HomeBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // take runs before mapNotNull, so an entry that fails to convert leaves a gap that later
        // entries do not fill.
        val favorites: List<HomeItem> = list.take(HomeBottomSheetViewModel.MAX_NUMBER_OF_FAVORITES).mapNotNull { place ->
            // A favourite without a usable place is logged and left out.
            runCatching { Favorite(place) }.onFailure { Timber.d(it) }.getOrNull()
        }
        val unset = mutableListOf<HomeItem>()
        // This check runs over the whole list, not the truncated one. A home place beyond the
        // limit therefore still hides the home slot.
        if (list.none { it.picto == FavoritePlace.Icon.HOME }) unset += UnsetFavorite(R.string.home, FavoritePlace.Icon.HOME)
        if (list.none { it.picto == FavoritePlace.Icon.WORK }) unset += UnsetFavorite(R.string.work, FavoritePlace.Icon.WORK)
        val places = favorites + unset
        val items = mutableListOf<HomeItem>(FavoriteHeader(R.string.home_bottom_sheet_header_favorite_places))
        items += places
        // Recents are requested only once favourites and slots are known, because they receive
        // that places list.
        items += viewModel.getRecentItemsList(places)
        // All four item kinds are removed before the add, so the block is replaced whole and keeps
        // the order built here: header, favourites, slots, recents.
        viewModel.updateHomeItemList { homeItems ->
            homeItems.removeAll { it is FavoriteHeader || it is Favorite || it is UnsetFavorite || it is Recent }
            homeItems.addAll(items)
        }
    }
}
