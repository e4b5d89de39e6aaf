package com.`10`

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.favorites.schedules.datasource.FavoriteNextDeparture
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.tools.MapTools
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

// Excerpt of HomeBottomSheetViewModel. This part holds the coroutine work that
// loads nearby and favorite departures, disruptions, proposed trips, ridesharing
// journeys, network maps and favorites items for the bottom sheet.
// Members used here and declared elsewhere in the class:
//   private val location: FusedLocationClient
//   val favoriteNextDepartures: GetFavoriteNextDepartureUseCase
//   private val favoriteLinesDisruption: GetFavoriteLinesDisruptionsUseCase
//   private val disruptions: GetGeneralDisruptionUseCase
//   private val appNetworkManager: AppNetworkManager
//   suspend fun updateHomeItemList(changes: (List<HomeItem>) -> Unit)
//   private suspend fun setDisruptionItems(disruptions: List<Disruption>)
class HomeBottomSheetViewModel(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel(), KoinComponent {

    private suspend fun getNearFavoritesSchedules() {
        val position = location.getLastKnownPosition().let {
            // The last known fix is used only when location permission is granted and the fix is
            // not null. Otherwise the network's configured position stands in, so filtering always
            // has a reference point.
            if (location.checkLocationPermission(true) && it != null) it
            else appNetworkManager.network.position
        }

        val nextDepartures = withContext(
            dispatcherProvider.io,
            HomeBottomSheetViewModelGetNearFavoritesSchedulesFavSchedulesClosure(this)
        ) ?: return
        val nextDeparturesWithin100M = filterFavoriteNextDeparturesByLocation(nextDepartures, position)

        updateListWithFavoriteDepartures(nextDeparturesWithin100M)
    }

    private fun filterFavoriteNextDeparturesByLocation(favorites: List<FavoriteSchedule>?, position: LatLng?): List<FavoriteSchedule> {

        return  ArrayList<FavoriteSchedule>().apply {
            // A null favorites list yields an empty list rather than null.
            favorites?.let {favorites ->
                favorites.forEach {
                    // A departure with stop areas is located by its first stop area. One without
                    // stop areas falls back to the favorite's own stored position, and only when
                    // that data is a FavoriteNextDeparture. Any other favorite type is dropped.
                    if(it.nextDeparture?.hasStopAreas() == true) {
                        val stopAreaPosition = it.nextDeparture?.stopAreas?.getOrNull(0)?.stopArea?.position?.toModel()
                        // Whether a missing position on either side counts as in range is decided
                        // by MapTools.isInRadius, with 1000 as the radius.
                        if(MapTools.isInRadius(position,stopAreaPosition, 1000)) {
                            add(it)
                        }
                    } else {
                        (it.favoriteSchedule.data as? FavoriteNextDeparture)?.let{ nextDepartureData ->
                            val stopPointPosition = nextDepartureData.position?.toModel()
                            if(MapTools.isInRadius(position,stopPointPosition,1000)) add(it)

                        }
                    }
                }
            }

        }.toList()
    }

    /**
     * List updates run on the main dispatcher, so callers on io can hand results over directly.
     */
    private suspend fun updateListWithFavoriteDepartures(list: List<FavoriteSchedule>) =
        withContext(
            dispatcherProvider.main,
            HomeBottomSheetViewModelUpdateListWithFavoriteDeparturesClosure2(list, this)
        )

    fun getFavoriteNextDeparture(fav: FavoriteSchedule): Job {
        // Fetching runs on io and only the result is applied on main. The returned Job lets
        // callers cancel or await this single refresh.
        return viewModelScope.launch(dispatcherProvider.io) {
            val nextDeparture = favoriteNextDepartures(fav)
            withContext(
                dispatcherProvider.main,
                HomeBottomSheetViewModelGetFavoriteNextDepartureClosure1x1(this@HomeBottomSheetViewModel, nextDeparture)
            )
        }
    }

    suspend fun getFavoritesNextDepartures(favList: List<FavoriteSchedule>?): Job {
        return viewModelScope.launch(
            dispatcherProvider.io,
            block = HomeBottomSheetViewModelGetFavoritesNextDeparturesClosure2(favList, this)
        )
    }

    /**
     * Line disruptions for all given favorites are fetched in one call and then applied on main.
     */
    fun getLinesDisruptionForNextDeparture(favList: List<FavoriteSchedule>): Job {
        return viewModelScope.launch(dispatcherProvider.io) {
            val nextDepartures = favoriteLinesDisruption(favList)
            withContext(
                dispatcherProvider.main,
                HomeBottomSheetViewModelGetLinesDisruptionForNextDepartureClosure1x1(this@HomeBottomSheetViewModel, nextDepartures)
            )
        }
    }

    private suspend fun getGeneralDisruptions() {
        withContext(dispatcherProvider.io) {
            val result = disruptions("DISRUPTIONS_INFO")
            // A non-empty result replaces the disruption items. An empty one updates the list
            // through a fixed closure instead, so stale disruption items are not kept.
            if (result.isNotEmpty())
                setDisruptionItems(result)
            else {
                updateHomeItemList(HomeBottomSheetViewModelGetGeneralDisruptionsClosure2x1)
            }
        }
    }

    /**
     * Errors are passed to their own handler. The ridesharing task below registers none.
     */
    private fun getProposedTrips() {
        viewModelScope.task {
            request(block = HomeBottomSheetViewModelGetProposedTripsClosure1x1(this@HomeBottomSheetViewModel))
            success(block = HomeBottomSheetViewModelGetProposedTripsClosure1x2(this@HomeBottomSheetViewModel))
            error(block = HomeBottomSheetViewModelGetProposedTripsClosure1x3())
        }
    }

    private fun getRidesharingUserJourneys(): Job {
        return viewModelScope.task {
            request(block = HomeBottomSheetViewModelGetRidesharingUserJourneysClosure1x1(this@HomeBottomSheetViewModel))
            success(block = HomeBottomSheetViewModelGetRidesharingUserJourneysClosure1x2(this@HomeBottomSheetViewModel))
        }
    }

    private suspend fun getNetworkMaps() {
        Timber.i("Adding network maps shortcut")
        // A network without map tab names still gets the shortcut, with an empty tab list.
        val tabsLayouts = appNetworkManager.network.layouts.networkMapsTabNames ?: emptyList()
        updateHomeItemList(HomeBottomSheetViewModelGetNetworkMapsClosure2(tabsLayouts))
    }

    /**
     * Favorites are processed on io. The Job is returned so callers can track completion.
     */
    private fun setFavoritesItems(list: List<IFavoritePlace<Any>>): Job {
        return viewModelScope.launch(
            dispatcherProvider.io,
            block = HomeBottomSheetViewModelSetFavoritesItemsClosure(list, this)
        )
    }

}
