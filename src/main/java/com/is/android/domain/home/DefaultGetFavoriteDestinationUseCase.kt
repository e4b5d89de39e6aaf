/*
 * Builds the favourite places home panel as a flow of sections. invoke combines the stored
 * favourite places, read from cache first and then refreshed, with the search history flow. Each
 * new value from either side rebuilds the whole item list in items. Favourites, empty home or work
 * slots and recent searches each become a widget item whose click handlers navigate, track an
 * event, open the creation form or show a delete menu.
 */
package com.`is`.android.domain.home

import androidx.lifecycle.lifecycleScope
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.goTo
import com.calberio.feature.interop.instantbase.favorites.GetFavoriteDestinationUseCase
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryAsFlowUseCase
import com.calberio.homearoundme.widgets.favorites.ui.Favorite
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteName
import com.calberio.homearoundme.widgets.favorites.ui.Recent
import com.calberio.homearoundme.widgets.favorites.ui.UnsetFavorite
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.core.data.place.Poi
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetItem
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.R
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.views.favorites.favoritedestinations.FavoriteDestinationCreateActivity
import com.dropbox.android.external.store4.StoreRequest
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Supplies the favourite places home panel: the favourite places, an empty home or work slot when
 * none is set, then the most recent searches in the slots left, as the bottom sheet's favourites
 * card does.
 */
class DefaultGetFavoriteDestinationUseCase(
    private val favoriteRepository: FavoriteRepository,
    private val withLastSearchUseCase: GetSearchHistoryAsFlowUseCase,
    private val sdkTagManager: SDKTagManager,
    private val deleteSearchHistoryUseCase: DeleteSearchHistoryUseCase,
) : GetFavoriteDestinationUseCase {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.FAVOURITE_PLACES

    /**
     * combine emits nothing until both flows have emitted once, and after that a change on either
     * side yields a new DataSection. mapNotNull drops responses without data, so loading and error
     * states emit no section, and distinctUntilChanged skips an identical favourites list.
     */
    override fun invoke(): Flow<Section?> = combine(
        favoriteRepository.getFavoritePlaces().stream(StoreRequest.cached(Unit, true))
            .mapNotNull { it.dataOrNull() }
            .distinctUntilChanged(),
        withLastSearchUseCase()
    ) { favorites, history -> DataSection(items(favorites, history)) }

    /**
     * Example: two favourites, one with the HOME icon, and six history entries. places holds 2 and
     * unset holds only the WORK slot, so left is 5 - 2 - 1 = 2. Of the first five history entries,
     * those whose id matches a favourite are removed, and the first 2 remaining are kept. When
     * places and unset reach five or more, left is zero or negative and no recents are added.
     */
    private fun items(favorites: List<IFavoritePlace<Any>>, history: List<Poi>): List<WidgetItem> {
        val places = favorites.take(MAX_NUMBER_OF_PLACES).map { it.toWidgetItem() }
        // The check runs over every favourite, not only the five shown, so a home favourite beyond
        // the fifth still hides the empty home slot.
        val unset = listOf(FavoritePlace.Icon.HOME to FavoriteName.HOME, FavoritePlace.Icon.WORK to FavoriteName.WORK)
            .filter { (icon, _) -> favorites.none { it.picto == icon } }
            .map { (icon, name) -> UnsetFavorite(name.titleRes, name.iconRes) { fragment -> onAddFavoriteClicked(fragment, icon) } }
        // Favourites and recent searches share the panel's slots; only the newest searches are
        // looked at, and those that are already a favourite are left out.
        val left = MAX_NUMBER_OF_PLACES - places.size - unset.size
        val recents = history.take(MAX_NUMBER_OF_PLACES)
            .filter { poi -> favorites.none { it.id == poi.id } }
            .take(left.coerceAtLeast(0))
            .map { it.toWidgetItem() }
        return places + unset + recents
    }

    /**
     * The Poi is built once and captured by the click lambda, so navigation uses the values read
     * when the list was built. A null type falls back to Poi.TYPE_ADDRESS.
     */
    private fun IFavoritePlace<Any>.toWidgetItem(): Favorite {
        val poi = Poi(
            name = favoriteName(),
            city = city,
            postalCode = postCode,
            address = addressName,
            type = type?.name ?: Poi.TYPE_ADDRESS,
            latLng = LatLng(latitude = position.latitude, longitude = position.longitude),
            id = id,
        )
        // The widget id and the delete action use favoriteId, while the Poi and the recents filter
        // in items use id.
        return Favorite(
            id = favoriteId,
            title = favoriteName(),
            description = favoriteDescription().orEmpty(),
            colorRes = null,
            iconRes = when (picto) {
                FavoritePlace.Icon.HOME -> R.drawable.ic_fav_home
                FavoritePlace.Icon.WORK -> R.drawable.ic_fav_work
                else -> R.drawable.ic_fav_star
            },
            onFavoriteClicked = { fragment ->
                when (picto) {
                    // Only home and work clicks send a tracking event; other favourites only
                    // navigate.
                    FavoritePlace.Icon.HOME -> sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_FAV_HOME.value) }
                    FavoritePlace.Icon.WORK -> sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_FAV_WORK.value) }
                    else -> Unit
                }
                fragment.goTo(to = poi)
            },
            onMoreOptionsClicked = { fragment ->
                showDeleteMenu(fragment) { favoriteRepository.removeFavoritePlace(favoriteId) }
            }
        )
    }

    /**
     * Null parts are left out of the description, so with only a city it is just the city, and
     * with neither it is empty. Delete removes the history entry by this Poi's id.
     */
    private fun Poi.toWidgetItem() = Recent(
        id = id,
        title = name,
        description = listOfNotNull(address, city).joinToString(", "),
        onRecentItemClicked = { fragment ->
            sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_HISTORY.value) }
            fragment.goTo(to = this)
        },
        onMoreOptionsClicked = { fragment ->
            showDeleteMenu(fragment) { deleteSearchHistoryUseCase(id) }
        }
    )

    /**
     * An empty home or work slot opens the favourite place form with its icon, so the place picked is saved in it.
     */
    private fun onAddFavoriteClicked(fragment: NavigationFragment, icon: FavoritePlace.Icon) {
        // A fragment with no activity makes the click do nothing.
        val activity = fragment.activity ?: return
        FavoriteDestinationCreateActivity.launchActivityAtPositionForResult(activity, icon)
    }

    private fun showDeleteMenu(fragment: NavigationFragment, delete: suspend () -> Unit) {
        // With no activity the menu is not shown. The delete lambda runs in the fragment's
        // lifecycleScope, so it is cancelled if that lifecycle ends first.
        val activity = fragment.activity ?: return
        BottomSheetMenu.show(
            activity, listOf(
                BottomSheetMenuItem(
                    icon = R.drawable.ic_delete_black_24dp,
                    label = R.string.delete,
                    interaction = { fragment.lifecycleScope.launch { delete() } }
                )
            )
        )
    }

    /**
     * Home and work show their label; other favourites show the address name.
     */
    private fun IFavoritePlace<Any>.favoriteName(): String = when (picto) {
        FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK -> label
        else -> addressName
    }

    /**
     * Home and work show the address then "city (post code)"; others only "city (post code)".
     */
    private fun IFavoritePlace<Any>.favoriteDescription(): String? {
        // City Lyon with post code 69001 gives "Lyon (69001)". Lyon with no post code gives
        // "Lyon". No city gives null even when a post code is set.
        val cityAndPostCode = city?.let { city -> postCode?.let { "$city ($it)" } ?: city }
        return when (picto) {
            // joinToString separates with ", " by default, giving "address name, Lyon (69001)".
            // With both parts missing it returns an empty string, not null.
            FavoritePlace.Icon.HOME, FavoritePlace.Icon.WORK -> listOfNotNull(addressName, cityAndPostCode).joinToString()
            else -> cityAndPostCode
        }
    }

    companion object {
        /** Slots of the panel, shared by favourites, empty home/work slots and recent searches. */
        const val MAX_NUMBER_OF_PLACES = 5
    }
}
