package com.`10`

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.sdk.result.Event
import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeBottomSheetViewModel(
    private val delegates: List<HomeItemDelegate>
) : ViewModel(), KoinComponent {

    private var guidingStepIndex: LiveData<Int>? = null
    private var guidingStepIndexObserver: Observer<Int>? = null

    private lateinit var homePanelOrderItems: List<HomePanels>

    //Use Case
    private val ridesharingAdsUseCase: GetRidesharingAdsUseCase by inject()

    private val activeWeekUseCase: GetActiveWeekUseCase by inject()

    private val parentJob: CompletableJob = SupervisorJob()

    private val hasNewSearch: Boolean by inject()

    private val _bottomSheetList: MutableLiveData<List<HomeItem>> = MutableLiveData(emptyList())

    private val _bottomBarNotification: MutableLiveData<Event<Pair<Int, Int>>> = MutableLiveData()
    private val _journeyTarget: MutableLiveData<Event<Option<Pair<String, Bundle>>>> = MutableLiveData()

    val bottomSheetList: LiveData<List<HomeItem>>
        get() = _bottomSheetList

    val bottomBarNotification: LiveData<Event<Pair<Int, Int>>>
        get() = _bottomBarNotification

    val journeyTarget: LiveData<Event<Option<Pair<String, Bundle>>>>
        get() = _journeyTarget

    /**
     * Cancelling the supervisor job stops pending loads, and the guiding step observer is removed
     * here, since removing it needs both the LiveData and the observer.
     */
    override fun onCleared() {
        parentJob.cancel()
        guidingStepIndexObserver?.let { guidingStepIndex?.removeObserver(it) }
        super.onCleared()
    }

    private suspend fun initCardTypes() {
        var homePanels =  appNetworkManager.network.layouts.homePanel

        // An empty layout falls back to ongoing trips then favourite places, so the sheet is never
        // built from an empty panel list.
        if (homePanels.isEmpty() || homePanels.isEmpty()) {
            homePanels = listOf(HomePanels.ONGOING_TRIPS, HomePanels.FAVOURITE_PLACES) // Default home panels if homePanels is empty
        }

        // Kept so the panel order from the layout (or the fallback) is remembered for later
        // ordering of items.
        this.homePanelOrderItems = homePanels

        // Panels are loaded one after another in layout order; each suspend call finishes before
        // the next starts, so an early slow panel delays all later ones.
        homePanels.forEach { homePanel ->
            when (homePanel) {
                HomePanels.FAVOURITE_PLACES -> getFavoriteDestinations()
                HomePanels.SAVED_ROADMAPS -> getSavedRoadMapJourneys()
                HomePanels.SAVED_ROADMAPS_V2 -> getSavedRoadMapV2Journeys()
                HomePanels.RECENT_ROADMAP -> getRecentRoadMapJourney()
                HomePanels.GENERAL_DISRUPTIONS -> getGeneralDisruptions()
                HomePanels.FAVOURITE_LINE_DISRUPTIONS -> getFavoriteLinesDisruptions()
                HomePanels.FAVOURITE_SCHEDULE_DISRUPTIONS -> getFavoritesDisruptions()
                HomePanels.FAVOURITE_SCHEDULES -> getFavoritesSchedules()
                HomePanels.FAVOURITE_NEAR_SCHEDULES -> getNearFavoritesSchedules()
                HomePanels.NEAR_STOPAREAS -> getProximities()
                HomePanels.TOD_TRIPS -> getTodUserJourneys()
                HomePanels.PROPOSED_RIDESHARING_TRIPS -> getProposedTrips()
                HomePanels.ACTIVE_RIDESHARING_TRIPS -> getRidesharingUserJourneys()
                HomePanels.NETWORK_MAPS -> getNetworkMaps()
                // Ongoing trips loads the guiding road map items first, then any delegate
                // registered for this panel.
                HomePanels.ONGOING_TRIPS -> {
                    getGuidingRoadMapItems()
                    // Only the first delegate whose homePanelName matches is run; with no match
                    // the panel adds nothing.
                    delegates.find { it.homePanelName == homePanel }?.run {
                        runDelegateItem(this)
                    }
                }

                HomePanels.INCOMING_TRIPS -> {
                    delegates.find { it.homePanelName == homePanel }?.run {
                        runDelegateItem(this)
                    }
                }

                HomePanels.ETICKET_IN_USE -> {
                    delegates.find { it.homePanelName == homePanel }?.run {
                        runDelegateItem(this) { count ->
                            _bottomBarNotification.postValue(Event(HomePanels.ETICKET_IN_USE.ordinal to count))
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The callback always receives a count: the item count on success, 0 on error, so observers
     * can reset a badge.
     */
    private suspend fun runDelegateItem(delegate: HomeItemDelegate, block: (Int) -> Unit = {}) {
        when (val result = delegate.getAdapterItems()) {
            is Result.Success -> {
                block(result.data.size)
                // Success appends the delegate items to the shared list rather than replacing it.
                updateHomeItemList { it.addAll(result.data) }
            }

            is Result.Error -> {
                block(0)
                // Errors are only logged; the list keeps whatever earlier panels added.
                Timber.w(result.exception)
            }
        }
    }

    fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<HomeItem>>> {
        // Custom delegates from every home delegate are merged into one flat list in delegate
        // order.
        return delegates.map { it.getCustomDelegates(fragment) }.flatten()
    }
}
