/*
 * Builds the list of place search results for display by fetching places from the repository and
 * placing the given default items ahead of them. A network layout flag chooses the shape of the
 * list. With the flag on, results are grouped under one header per place type, ordered by a
 * comma-separated string resource. With it off, all results follow a single header. In both cases
 * a place that fails to convert to a display item is logged and left out, and a repository error
 * is passed through unchanged.
 */
package com.calberio.search.domain

import android.content.res.Resources
import androidx.annotation.StringRes
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.search.data.SearchPlace
import com.calberio.model.search.data.SearchPlace.PlaceType
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.search.R
import com.calberio.search.data.place.model.SearchItem
import com.calberio.search.data.place.model.toSearchPlace

class GetSearchItemsRemoteUseCase internal constructor(
    private val placeRepository: PlaceRepository,
    private val res: Resources,
    private val appNetworkManager: AppNetworkManager,
) {
    suspend operator fun invoke(
        defaultPlaces: List<SearchItem>,
        search: String,
        limit: Int = 10,
    ): Result<List<SearchItem>> {
        // Only the success branch builds a list; an error result is returned as is, so the
        // defaults are not shown on failure.
        return when (val result = placeRepository.getPlaces(search, limit)) {
            is Result.Success -> {
                Result.Success(
                    sectionPlaces(
                        defaultPlaces,
                        result.data,
                        appNetworkManager.network.layouts.useSectionsInPlacesSearch
                    )
                )
            }
            is Result.Error -> result
        }
    }

    private fun sectionPlaces(
        defaultPlaces: List<SearchItem>,
        places: List<SearchPlace>,
        useSections: Boolean
    ): List<SearchItem> = if (useSections) {
        addSections(defaultPlaces, places)
    } else {
        noSections(defaultPlaces, places)
    }

    private fun addSections(
        defaultPlaces: List<SearchItem>,
        places: List<SearchPlace>
    ): List<SearchItem> {
        val result = mutableListOf<SearchItem>()

        // Each entry in the search order resource must exactly match a PlaceType constant name, or
        // valueOf throws and the whole call fails.
        val sortOrder = getSearchOrder(res)
            .splitToSequence(",")
            .toList()
            .map { PlaceType.valueOf(it) }

        // Places whose id matches a default item are removed so they are not listed twice. Types
        // missing from the sort order get index -1 and sort first. groupBy keeps first-seen order,
        // so with order "STOPAREA,ADDRESS" and places ADDRESS, STOPAREA, PARK, the sections come
        // out as PARK, STOPAREA, ADDRESS.
        val map = places
            .filterNot { place -> defaultPlaces.map { it.id }.contains(place.id) }
            .toMutableList()
            .sortedBy { sortOrder.indexOf(it.place) }
            .groupBy { item -> item.place }
            .toMutableMap()

        // Add missing sections from defaults
        defaultPlaces.forEach { searchItem ->
            if (searchItem is SearchItem.Place) {
                // A default place whose type has no section yet gets an empty one, so its header
                // still appears; new keys go after the existing sections.
                if (!map.keys.map { it.name }.contains(searchItem.type)) {
                    val type = try {
                        PlaceType.valueOf(searchItem.type)
                    } catch (ex: Exception) {
                        // A type string that is not a PlaceType constant name falls back to
                        // ADDRESS.
                        PlaceType.ADDRESS
                    }
                    map[type] = emptyList()
                }
            }
        }

        // Default items always come first, ahead of every header.
        result.addAll(defaultPlaces)
        map.forEach { (placeType, items) ->
            result.add(SearchItem.Header(placeType.name, placeType.toTitle()))
            // A header is added even when all of its items fail conversion, so a section can
            // appear empty.
            result.addAll(items.mapNotNull {
                try {
                    it.toSearchPlace()
                } catch (ex: java.lang.Exception) {
                    Timber.parser(SearchPlace::class.simpleName ?: "Unknown", it, ex)
                    null
                }
            })
        }

        return result
    }

    private fun noSections(
        defaultPlaces: List<SearchItem>,
        places: List<SearchPlace>
    ): List<SearchItem> {
        val result = mutableListOf<SearchItem>()
        result.addAll(defaultPlaces)
        // The single header reuses the address title string.
        result.add(SearchItem.Header("NoSection", R.string.sections_search_address))
        result.addAll(places.mapNotNull {
            try {
                it.toSearchPlace()
            } catch (ex: java.lang.Exception) {
                Timber.parser(SearchPlace::class.simpleName ?: "Unknown", it, ex)
                null
            }
        })
        return result
    }

    @StringRes
    private fun PlaceType.toTitle() = when (this) {
        PlaceType.STOPAREA, PlaceType.STOPPLACE -> R.string.sections_search_stop
        PlaceType.ADDRESS -> R.string.sections_search_address
        PlaceType.PARK -> R.string.sections_search_parks
        PlaceType.PARKANDRIDE -> R.string.sections_search_parkandride
        PlaceType.RIDESHARINGPARK -> R.string.sections_search_ridesharingpark
        PlaceType.CITY -> R.string.sections_search_city
        PlaceType.SITE -> R.string.sections_search_site
        PlaceType.COMPANYPLACE, PlaceType.COMPANY -> R.string.sections_search_company
        PlaceType.BIKESHARINGSTATION -> R.string.sections_search_bike
        PlaceType.CARSHARING -> R.string.sections_search_carsharing
        PlaceType.EXTERNAL_LOCATION, PlaceType.EXTERNAL -> R.string.sections_search_external
        PlaceType.POINTOFSALE -> R.string.point_of_sale
        PlaceType.POINTOFINTEREST -> R.string.poi_places
    }

    private fun getSearchOrder(res: Resources): String = res.getString(R.string.search_order)
}
