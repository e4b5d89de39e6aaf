/*
 * Builds the default search suggestions: favourite places first, then recent searches, each block
 * under its own header and narrowed by an optional case-insensitive text filter. invoke reads both
 * lists from PlaceRepository, fresh or cached. It passes the favourite items already built into
 * the recent step, so any recent place that shares an id with a favourite is dropped. A failed
 * repository read is skipped, so the result is always Success, possibly empty.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

class DefaultGetDefaultSearchItemsUseCase(
    private val placeRepository: PlaceRepository,
) : GetDefaultSearchItemsUseCase {

    override suspend fun invoke(filter: String?, cached: Boolean): Result<List<SearchItem>> {
        val searchItems = mutableListOf<SearchItem>()

        // cached switches to the repository's cached reads; a non-Success result only leaves this
        // block out and does not fail the call.
        val favoritesResult = if (!cached) placeRepository.getFavoriteItems() else placeRepository.getCachedFavoriteItems()
        if (favoritesResult is Result.Success) {
            searchItems += favoriteToSearchItems(favoritesResult.data, filter)
        }

        val recentSearchesResult =
            if (!cached) placeRepository.getRecentPlaceItems() else placeRepository.getCachedRecentPlaceItems()
        if (recentSearchesResult is Result.Success) {
            // At this point searchItems holds only the favourite block, which recentToSearchItems
            // uses to drop duplicates by id.
            searchItems += recentToSearchItems(recentSearchesResult.data, filter, searchItems)
        }

        return Result.Success(searchItems.toList())
    }

    private fun favoriteToSearchItems(favoritePlaces: List<IFavoritePlace<Any>>, filter: String?): List<SearchItem> {
        val searchItems = mutableListOf<SearchItem>()
        // The header is added only when at least one favourite passes the filter, so an empty
        // block gets no header.
        filterList(favoritePlaces, filter).takeIf { it.isNotEmpty() }?.let { favoriteList ->
            searchItems += SearchItem.Header(
                id = "FavoriteHeader",
                title = R.string.favorites,
            )
            // An unknown type name makes valueOf throw, and runCatching turns that into
            // PlaceType.ADDRESS; the picto values HOME and WORK get their own icons and every
            // other value gets FAVORITE_OTHER.
            favoriteList.forEach { favoritePlace ->
                searchItems += SearchItem.Place(
                    id = favoritePlace.id,
                    name = favoritePlace.getFavoriteName(),
                    description = favoritePlace.getFavoriteDescription(),
                    city = favoritePlace.city,
                    postalCode = favoritePlace.postCode,
                    latLng = LatLng(latitude = favoritePlace.position.latitude, longitude = favoritePlace.position.longitude),
                    type = favoritePlace.type.name,
                    placeType = runCatching { SearchPlace.PlaceType.valueOf(favoritePlace.type.name) }.getOrDefault(SearchPlace.PlaceType.ADDRESS),
                    brand = null,
                    icon = when (favoritePlace.picto) {
                        FavoritePlace.Icon.HOME -> SearchItem.Place.Icon.FAVORITE_HOME
                        FavoritePlace.Icon.WORK -> SearchItem.Place.Icon.FAVORITE_WORK
                        else -> SearchItem.Place.Icon.FAVORITE_OTHER
                    },
                    canBeDeleted = favoritePlace.isCanBeDeleted,
                    context = SearchItem.Place.Context.Favorite(
                        id = favoritePlace.favoriteId,
                        name = favoritePlace.label
                    ),
                    modes = favoritePlace.modes?.mapNotNull { modeToEnum ->
                        try {
                            // A mode that throws during conversion is logged and skipped, and
                            // mapNotNull drops null results, so one bad mode never discards the
                            // favourite.
                            Modes.fromEnumNullable(modeToEnum)
                        } catch (e: Exception) {
                            Timber.parser(String::class.simpleName ?: "Unknown", modeToEnum, e)
                            null
                        }
                    } ?: emptyList(),
                )
            }
        }
        return searchItems.toList()
    }

    /**
     * Home and work favourites show their label as the name; other favourites show the address
     * name.
     */
    private fun IFavoritePlace<Any>.getFavoriteName(): String {
        return when (this.picto) {
            FavoritePlace.Icon.HOME -> this.label
            FavoritePlace.Icon.WORK -> this.label
            else -> this.addressName
        }
    }

    /**
     * For home and work the address moves into the description, joined with ", ": addressName A
     * and city part C give "A, C"; if both are missing the result is an empty string.
     */
    private fun IFavoritePlace<Any>.getFavoriteDescription(): String? {
        return when (this.picto) {
            FavoritePlace.Icon.HOME -> listOfNotNull(this.addressName, this.getCityAndPostCode()).joinToString()
            FavoritePlace.Icon.WORK -> listOfNotNull(this.addressName, this.getCityAndPostCode()).joinToString()
            else -> this.getCityAndPostCode()
        }
    }

    /**
     * Gives null when there is no city, even if a post code exists; city "Lyon" with post code
     * "69001" gives "Lyon (69001)", and without a post code it gives "Lyon".
     */
    private fun IFavoritePlace<Any>.getCityAndPostCode(): String? {
        return city?.let { city ->
            postCode?.let {
                "$city ($it)"
            } ?: city
        }
    }

    /**
     * A null filter keeps every favourite; otherwise the label must contain the filter, ignoring
     * case.
     */
    private fun filterList(favoritePlaces: List<IFavoritePlace<Any>>, filter: String?): List<IFavoritePlace<Any>> {
        return filter?.let {
            favoritePlaces.filter { favoritePlace -> favoritePlace.label.contains(it, true) }
        } ?: favoritePlaces
    }

    private fun recentToSearchItems(
        searchPlaces: List<SearchPlace>,
        filter: String?,
        favorites: List<SearchItem>,
    ): List<SearchItem> {
        val searchItems = mutableListOf<SearchItem>()

        // Duplicates are removed before the filter runs: a recent place goes if any favourite
        // item, header included, has the same id, and the rest must contain the filter in their
        // name, ignoring case.
        val filteredPlaces = filterSearchPlace(
            searchPlaces = searchPlaces.filter { searchPlace ->
                favorites.none { favorite -> favorite.id == searchPlace.id }
            },
            filter = filter,
        )
        if (filteredPlaces.isNotEmpty()) {
            searchItems += SearchItem.Header(
                id = "RecentSearch",
                title = R.string.lines_title_recent_line,
            )
            // A place whose toSearchPlace returns null is skipped; the others are copied with the
            // Recent context.
            filteredPlaces.forEach { searchPlace ->
                searchPlace.toSearchPlace()?.copy(context = SearchItem.Place.Context.Recent)?.let {
                    searchItems += it
                }
            }
        }

        return searchItems.toList()
    }

    private fun filterSearchPlace(searchPlaces: List<SearchPlace>, filter: String?): List<SearchPlace> {
        return filter?.let {
            searchPlaces.filter { searchPlace -> searchPlace.name.contains(it, true) }
        } ?: searchPlaces
    }
}
