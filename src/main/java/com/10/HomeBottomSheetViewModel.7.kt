package com.`10`

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.maps.google.ext.toModel
import com.`is`.android.R
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.usecases.favoritejourney.GetFavoriteJourneysLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.GetRecentJourneysLocalUseCase
import com.`is`.android.sharedextensions.getSharedBool
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.home.bottomsheet.adapter.JourneyHeader
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import java.util.Date
import org.koin.core.component.KoinComponent

/**
 * Builds the home bottom sheet items from proximities, on-demand user journeys and saved or recent
 * journeys.
 */
class HomeBottomSheetViewModel(
    private val applicationContext: Context,
    private val getFavoriteJourneys: GetFavoriteJourneysLocalUseCase,
    private val getRecentJourneys: GetRecentJourneysLocalUseCase
) : ViewModel(), KoinComponent {
    /**
     * Set once and never reset in this class.
     */
    private var requestedJourneyAlerting = false


    private suspend fun getProximities() {
        if (location.checkLocationPermission(true)) {
            // Without a known position nothing is shown or cleared
            val position = location.getLastKnownPosition() ?: return
            // The flag is read on every call, so a changed preference applies on the next refresh.
            val displayForAroundMeOnLaunch =
                applicationContext.getSharedBool("pref_display_for_disabled_aroundme_onlaunch", false)

            val proximityList = proximities(displayForAroundMeOnLaunch, position)

            // An empty result falls through to the same update used when permission is missing, so
            // the list is never left with stale proximity items.
            if (proximityList.isNotEmpty()) {
                setProximityItems(proximityList)
                return
            }
        }
        updateHomeItemList(HomeBottomSheetViewModelGetProximitiesClosure2)
    }


    private suspend fun getTodUserJourneys() {
        viewModelScope.task {

            request { HomeBottomSheetViewModelGetTodUserJourneysClosure2x1(this@HomeBottomSheetViewModel).invoke() }

            success { HomeBottomSheetViewModelGetTodUserJourneysClosure2x2(this@HomeBottomSheetViewModel).invoke(it) }

            error { HomeBottomSheetViewModelGetTodUserJourneysClosure2x3().invoke(it) }
        }
    }

    internal fun getLiveUserJourney(context: Context, userJourney: UserJourneyTod) {

        // The id is logged before the request starts, so it appears even if the request fails.
        Timber.d("GET LIVE USER_JOURNEY ${userJourney.id}")

        viewModelScope.task {

            request {
                HomeBottomSheetViewModelGetLiveUserJourneyClosure1x1(this@HomeBottomSheetViewModel, context, userJourney).invoke()
            }

            // No error branch here, unlike getTodUserJourneys.
            success { HomeBottomSheetViewModelGetLiveUserJourneyClosure1x2(userJourney).invoke(it) }
        }

    }


    //#region savedRoadMap

    suspend fun getSavedRoadMapJourneys() {

        // Each pair is split into its id and a fresh FavoriteJourney wrapping the journey, so the
        // id can be used as favoriteId while the wrapper goes to alerting.
        val journeys = getFavoriteJourneys().map {
            val favoriteJourney = FavoriteJourney()
            favoriteJourney.journey = it.second
            return@map it.first to favoriteJourney
        }.toMutableList()

        // With no favorites the header is not added either; the empty-state update runs instead.
        if (journeys.isNotEmpty()) {
            val newList: MutableList<HomeItem> =
                mutableListOf(
                    JourneyHeader(
                        journeyType = JourneyType.FAVORITE,
                        titleId = R.string.home_bottom_sheet_header_favorite_journeys
                    )
                )

            val updatedList = journeys.map { journey ->

                Journey(
                    id = journey.second.journey.id,
                    favoriteId = journey.first,
                    destinationAddress = journey.second.journey?.from?.nameAndCity ?: "",
                    destinationPosition = journey.second.journey?.from?.position?.toModel(),
                    arrivalAddress = journey.second.journey?.to?.nameAndCity ?: "",
                    arrivalPosition = journey.second.journey?.to?.position?.toModel(),
                    dateTime = DateTools.parseISO8601Date(journey.second.journey.realstartdatetime) ?: Date(),
                    modeLineItems = HomeViewModelUtils.getModeLineItemsFromJourney(journey.second.journey, false)
                )
            }

            // Alerting is requested at most once per ViewModel instance; later reloads of the
            // saved journeys rebuild the list but never request it again.
            if (!requestedJourneyAlerting) {
                requestedJourneyAlerting = true
                addAsyncAlertingToEligibleJourneys(journeys.map { it.second })
            }

            newList.addAll(
                updatedList
            )

            updateHomeItemList(HomeBottomSheetViewModelGetSavedRoadMapJourneysClosure3(newList))
        } else {
            updateHomeItemList(HomeBottomSheetViewModelGetSavedRoadMapJourneysClosure4)
        }
    }

    suspend fun getSavedRoadMapV2Journeys() {
        // Favorites are reversed before display, while recent journeys keep the order returned by
        // their use case.
        updateJourneyV2Items(JourneyType.FAVORITE,
            getFavoriteJourneys().reversed())
    }

    suspend fun getRecentRoadMapJourney() {
        updateJourneyV2Items(JourneyType.RECENT,
            getRecentJourneys())
    }

    //#endregion savedRoadMap
}
