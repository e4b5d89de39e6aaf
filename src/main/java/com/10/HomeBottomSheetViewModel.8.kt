package com.`10`

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.home.HomeItem
import com.calberio.instantbase.model.trip.Journey
import com.calberio.log.Timber
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.home.bottomsheet.adapter.JourneyHeader
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType
import com.`is`.android.views.home.bottomsheet.adapter.JourneyV2
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class HomeBottomSheetViewModel(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), KoinComponent {
    // Cached favorite places, loaded once from the favorite manager
    private var favoritePlaces: List<IFavoritePlace<Any>>? = null

    private suspend fun updateJourneyV2Items(type: JourneyType, journeys: List<Pair<String, Journey>>) {
        if (journeys.isNotEmpty()) {
            val headerInfo = when (type) {
                JourneyType.FAVORITE -> Pair(R.string.home_bottom_sheet_header_favorite_journeys, R.drawable.ic_add_fav_on)
                JourneyType.RECENT -> Pair(R.string.home_bottom_sheet_header_recent_journeys, R.drawable.ic_history_clock)
            }
            // The header always comes first, followed by one JourneyV2 per journey in input order.
            val itemList: MutableList<HomeItem> = mutableListOf(
                JourneyHeader(headerInfo.first, headerInfo.second, type = type)
            ).apply {
                addAll(
                    journeys.map { journey ->
                        val (recordId, backendJourney) = journey
                        val journeyId: String = backendJourney.id
                        // A missing origin or destination gives an empty label and null
                        // coordinates rather than dropping the journey.
                        val departureStationLabel: String = backendJourney.from?.nameAndCity.orEmpty()
                        val departureCoordinates: LatLng? = backendJourney.from?.position?.toModel()
                        val arrivalStationLabel: String = backendJourney.to?.nameAndCity.orEmpty()
                        val arrivalCoordinates: LatLng? = backendJourney.to?.position?.toModel()
                        // Falls back to the current time when realstartdatetime is missing or
                        // cannot be parsed as ISO 8601.
                        val startDateTime: Date = DateTools.parseISO8601Date(backendJourney.realstartdatetime) ?: Date()
                        val sectionsItems: List<ModeLineItem> = HomeViewModelUtils.getModeLineItemsFromJourney(
                            backendJourney,
                            true
                        )
                        JourneyV2(
                            journeyId,
                            recordId,
                            departureStationLabel,
                            departureCoordinates,
                            arrivalStationLabel,
                            arrivalCoordinates,
                            startDateTime,
                            sectionsItems,
                            type = type
                        )
                    }
                )
            }
            updateHomeItemList(HomeBottomSheetViewModelUpdateJourneyV2ItemsClosure2(itemList, type))
        } else {
            // An empty journey list still triggers an update for this type, so items from an
            // earlier non-empty list can be replaced.
            updateHomeItemList(HomeBottomSheetViewModelUpdateJourneyV2ItemsClosure3(type))
        }
    }

    private fun addAsyncAlertingToEligibleJourneys(journeys: List<FavoriteJourney>): Job {
        return viewModelScope.launch(dispatcherProvider.main) {
            // Loads favorite places from the manager only while the cache is null, then stores
            // them. If no data arrives, the launch ends without touching the item list.
            val places = favoritePlaces ?: getFavoriteManager().favoritePlaces
                .getNextValue(HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysFavoritePlacesClosure1x1)
                ?.data?.also { favoritePlaces = it } ?: return@launch

            val journeysWithAlerting = journeys.filter { it.shouldHaveAlerting(places) }
            val asyncAlerting = journeysWithAlerting.map {
                // Each eligible journey's alerting is fetched in its own io task, and all of them
                // are awaited together before one list update on main.
                async(
                    dispatcherProvider.io,
                    block = HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysClosure1x2x1(this@HomeBottomSheetViewModel, it)
                )
            }
            // Null results from the per-journey tasks are dropped, so a journey whose alerting
            // lookup gives nothing adds no entry.
            val alertingMap = asyncAlerting.awaitAll().filterNotNull()
            Timber.d("updateHomeItemList")
            updateHomeItemList(HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysClosure1x3(alertingMap))
        }
    }

    // We show the alerting only if the journey is a car journey between the favorite place with the home picto
    // and the favorite place with the work picto, in either direction
    private fun FavoriteJourney.shouldHaveAlerting(places: List<IFavoritePlace<*>>): Boolean {
        // Only the first place with each picto counts, so a second home or work place never makes
        // a journey eligible.
        val home = places.firstOrNull { it.picto == com.`is`.android.favorites.repository.local.db.entity.FavoritePlace.Icon.HOME }
        val work = places.firstOrNull { it.picto == com.`is`.android.favorites.repository.local.db.entity.FavoritePlace.Icon.WORK }
        return journey.run {
            // Only car journeys qualify, and only when both a home and a work place exist.
            // Anything else returns false.
            if (isJourneyCar && home != null && work != null) {
                val pHome = LatLng(home.position.latitude, home.position.longitude)
                val pWork = LatLng(work.position.latitude, work.position.longitude)
                val pFrom = from?.position?.toModel()
                val pTo = to?.position?.toModel()
                // Matching needs exact LatLng equality with the stored favorite coordinates, so a
                // journey whose endpoints differ by any amount is not eligible.
                val eligibleForward = pFrom == pHome && pTo == pWork
                val eligibleBack = pFrom == pWork && pTo == pHome
                return eligibleForward || eligibleBack
            }
            return false
        }
    }

    private suspend fun getFavoritesSchedules() {
        withContext(dispatcherProvider.io) {
            // The schedules are fetched on io. If the result is null, none of the three following
            // steps run.
            getFavoriteSchedules()
        }?.also {
            // All three steps get the same schedule result, run in this order on the caller's
            // context.
            setFavoriteScheduleItems(it)
            getFavoritesNextDepartures(it)
            getLinesDisruptionForNextDeparture(it)
        }
    }

}
