package com.`10`

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.DisruptionHeader
import com.`is`.android.views.home.bottomsheet.adapter.DisruptionHomeItem
import com.`is`.android.views.home.bottomsheet.adapter.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteHeader
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLine
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteLineHeader
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteSchedule
import com.`is`.android.views.home.bottomsheet.adapter.FavoriteScheduleHeader
import com.`is`.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney
import com.`is`.android.views.home.bottomsheet.adapter.HomeProximity
import com.`is`.android.views.home.bottomsheet.adapter.Journey
import com.`is`.android.views.home.bottomsheet.adapter.JourneyHeader
import com.`is`.android.views.home.bottomsheet.adapter.JourneyType
import com.`is`.android.views.home.bottomsheet.adapter.JourneyV2
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsHeader
import com.`is`.android.views.home.bottomsheet.adapter.NetworkMapsShortcut
import com.`is`.android.views.home.bottomsheet.adapter.OngoingGuidingItemHeader
import com.`is`.android.views.home.bottomsheet.adapter.ProposedTrip
import com.`is`.android.views.home.bottomsheet.adapter.ProposedTripsHeader
import com.`is`.android.views.home.bottomsheet.adapter.ProximityHeader
import com.`is`.android.views.home.bottomsheet.adapter.Recent
import com.`is`.android.views.home.bottomsheet.adapter.UnsetFavorite
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTod
import com.`is`.android.views.home.bottomsheet.adapter.UserJourneyTodHeader
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class HomeBottomSheetViewModel(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val delegates: List<HomeItemDelegate>
) : ViewModel(), KoinComponent {

    private var homeItems: List<HomeItem> = emptyList()

    private val _bottomSheetList = MutableLiveData<List<HomeItem>>()

    private lateinit var homePanelOrderItems: List<HomePanels>

    // Applies the changes, then rebuilds the list in panel order, skipping cards that only hold a header.
    @Synchronized
    internal suspend fun updateHomeItemList(changes: (MutableList<HomeItem>) -> Unit) {
        // The changes run on a copy of the last built list, so a lambda that throws leaves
        // homeItems and the LiveData untouched.
        val changedHomePanels = homeItems.toMutableList()
        changes(changedHomePanels)
        val list = mutableListOf<HomeItem>()
        // Output order follows homePanelOrderItems, not the order of items in homeItems; panels
        // absent from it contribute nothing.
        for (homeCard in homePanelOrderItems) {
            val filteredItems = filterHomeItemForHomeCard(homeCard, changedHomePanels)
            // A card is skipped when it yields nothing or only its header; a single non-header
            // item is still shown, so one favorite with no header survives.
            if (filteredItems.size <= 1) {
                when (filteredItems.size) {
                    0 -> continue
                    1 -> when (filteredItems[0]) {
                        is HomeItem.Header -> continue
                    }
                }
            }
            list.addAll(filteredItems)
        }
        // With accessibility on, every header is dropped after the empty-card filtering, so a
        // card's header decides only whether its items appear, never whether it is read out.
        if (getAccessibilityHelper().isAccessibilityOn()) list.removeAll { it is HomeItem.Header }
        setCardOptions(list)
        // homeItems holds the filtered list, not the raw one, so items dropped here (headers under
        // accessibility, items of panels not in the order) are gone from the next call's starting
        // copy.
        homeItems = list
        // LiveData.value may only be set on the main thread; the list is built off it and handed
        // over only at the end.
        withContext(dispatcherProvider.main) {
            _bottomSheetList.value = list
        }
    }

    // Keeps only the items that belong to the given home card.
    private fun filterHomeItemForHomeCard(
        homeCard: HomePanels,
        list: List<HomeItem>
    ) : List<HomeItem> {
        // An item may match more than one panel: FavoriteLine and its header match both line and
        // schedule disruption cards, FavoriteSchedule both schedule cards, and JourneyHeader of
        // type FAVORITE both saved roadmap cards. If both panels are in the order, those items are
        // added twice.
        return list.filter { item ->
            when (homeCard) {
                HomePanels.FAVOURITE_PLACES -> {
                    when (item) {
                        is FavoriteHeader -> true
                        is Favorite -> true
                        is UnsetFavorite -> true
                        is Recent -> true
                        else -> false
                    }
                }
                HomePanels.SAVED_ROADMAPS -> {
                    when (item) {
                        is JourneyHeader -> item.type == JourneyType.FAVORITE
                        is Journey -> true
                        else -> false
                    }
                }
                HomePanels.SAVED_ROADMAPS_V2 -> {
                    when (item) {
                        is JourneyHeader -> item.type == JourneyType.FAVORITE
                        is JourneyV2 -> item.type == JourneyType.FAVORITE
                        else -> false
                    }
                }
                HomePanels.RECENT_ROADMAP -> {
                    when (item) {
                        is JourneyHeader -> item.type == JourneyType.RECENT
                        is JourneyV2 -> item.type == JourneyType.RECENT
                        else -> false
                    }
                }
                HomePanels.GENERAL_DISRUPTIONS -> {
                    when (item) {
                        is DisruptionHeader -> true
                        is DisruptionHomeItem -> true
                        else -> false
                    }
                }
                HomePanels.FAVOURITE_LINE_DISRUPTIONS -> {
                    when (item) {
                        is FavoriteLineHeader -> true
                        is FavoriteLine -> true
                        else -> false
                    }
                }
                HomePanels.FAVOURITE_SCHEDULE_DISRUPTIONS -> {
                    when (item) {
                        is FavoriteLineHeader -> true
                        is FavoriteLine -> true
                        else -> false
                    }
                }
                HomePanels.FAVOURITE_SCHEDULES -> {
                    when (item) {
                        is FavoriteScheduleHeader -> true
                        is FavoriteSchedule -> true
                        else -> false
                    }
                }
                HomePanels.FAVOURITE_NEAR_SCHEDULES -> {
                    when (item) {
                        is FavoriteScheduleHeader -> true
                        is FavoriteSchedule -> true
                        else -> false
                    }
                }
                HomePanels.NEAR_STOPAREAS -> {
                    when (item) {
                        is ProximityHeader -> true
                        is HomeProximity -> true
                        else -> false
                    }
                }
                HomePanels.INCOMING_TRIPS -> {
                    // Panels served by a delegate take the first delegate whose panel name
                    // matches; with none, every item is rejected and the card is skipped.
                    val delegate = delegates.find { it.getHomePanelName() == homeCard }
                    delegate?.getFilter(item) ?: false
                }
                HomePanels.TOD_TRIPS -> {
                    when (item) {
                        is UserJourneyTodHeader -> true
                        is UserJourneyTod -> true
                        else -> false
                    }
                }
                HomePanels.PROPOSED_RIDESHARING_TRIPS -> {
                    when (item) {
                        is ProposedTripsHeader -> true
                        is ProposedTrip -> true
                        else -> false
                    }
                }
                HomePanels.ACTIVE_RIDESHARING_TRIPS -> {
                    // This card has no header type, so a single ActiveWeek is enough to show it.
                    when (item) {
                        is ActiveWeek -> true
                        else -> false
                    }
                }
                HomePanels.NETWORK_MAPS -> {
                    when (item) {
                        is NetworkMapsShortcut -> true
                        is NetworkMapsHeader -> true
                        else -> false
                    }
                }
                HomePanels.ONGOING_TRIPS -> {
                    when (item) {
                        is GuidingRoadMapJourney -> true
                        is OngoingGuidingItemHeader -> true
                        else -> delegates.find { it.getHomePanelName() == homeCard }?.getFilter(
                            item
                        ) ?: false
                    }
                }
                HomePanels.ETICKET_IN_USE -> {
                    delegates.find { it.getHomePanelName() == homeCard }?.getFilter(item) ?: false
                }
            }
        }
    }

    /**
     * The recent list is built on the io dispatcher and returned to the caller's context.
     */
    internal suspend fun getRecentItemsList(currList: List<HomeItem>): List<HomeItem> =
        withContext(
            dispatcherProvider.io,
            HomeBottomSheetViewModelGetRecentItemsListClosure2(currList, this@HomeBottomSheetViewModel)
        )

    /**
     * Loads each panel in configured order on the computation dispatcher; the coroutine is
     * cancelled with viewModelScope.
     */
    fun refreshCards() = viewModelScope.launch(dispatcherProvider.computation) {
        for (homeCard in homePanelOrderItems) {
            when (homeCard) {
                HomePanels.FAVOURITE_PLACES -> refreshRecent()
                HomePanels.GENERAL_DISRUPTIONS -> getGeneralDisruptions()
                HomePanels.SAVED_ROADMAPS -> getSavedRoadMapJourneys()
                HomePanels.SAVED_ROADMAPS_V2 -> getSavedRoadMapV2Journeys()
                HomePanels.RECENT_ROADMAP -> getRecentRoadMapJourney()
                HomePanels.FAVOURITE_LINE_DISRUPTIONS -> getFavoriteLinesDisruptions()
                HomePanels.FAVOURITE_SCHEDULE_DISRUPTIONS -> getFavoritesDisruptions()
                HomePanels.FAVOURITE_SCHEDULES -> getFavoritesSchedules()
                HomePanels.FAVOURITE_NEAR_SCHEDULES -> getNearFavoritesSchedules()
                HomePanels.NEAR_STOPAREAS -> getProximities()
                HomePanels.TOD_TRIPS -> getTodUserJourneys()
                HomePanels.PROPOSED_RIDESHARING_TRIPS -> getProposedTrips()
                HomePanels.ACTIVE_RIDESHARING_TRIPS -> getRidesharingUserJourneys()
                HomePanels.NETWORK_MAPS -> getNetworkMaps()
                HomePanels.ONGOING_TRIPS -> {
                    // Guiding road map items are loaded before the delegate items of the same card.
                    getGuidingRoadMapItems()
                    // Delegate-backed panels refresh only if a matching delegate is registered;
                    // otherwise the panel quietly loads nothing.
                    delegates.find { it.getHomePanelName() == homeCard }?.let { runDelegateItem(it) }
                }
                HomePanels.INCOMING_TRIPS -> {
                    delegates.find { it.getHomePanelName() == homeCard }?.let { runDelegateItem(it) }
                }
                HomePanels.ETICKET_IN_USE -> {
                    // Only ETICKET_IN_USE passes an extra callback to runDelegateItem.
                    delegates.find { it.getHomePanelName() == homeCard }?.let {
                        runDelegateItem(
                            it,
                            HomeBottomSheetViewModelRefreshCardsClosure1x1x6x1(this@HomeBottomSheetViewModel)
                        )
                    }
                }
            }
        }
    }
}
