/*
 * Builds and publishes the item list of the home bottom sheet. At construction it reads the
 * network layout's home panels, falling back to ongoing trips and favourite places and applying
 * the user's cards settings, and runs one loader per panel. Each loader turns its data into
 * HomeItems and hands a change to updateHomeItemList. Under a mutex, that method edits a copy of
 * the last list, regroups the items panel by panel in panel order, drops empty or header-only
 * cards, sets card margins and corners, and posts the result to bottomSheetList on the main
 * dispatcher. refreshCards reruns the loaders, and the remove methods first edit the list and then
 * delete from storage.
 */
package com.`is`.android.views.home.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.`is`.android.views.home.HomeViewModelUtils
import com.`is`.android.domain.lines.LineManager
import com.`is`.android.R
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.domain.aroundme.Proximity
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.HandleFavoriteScheduleClickUseCase
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.favorites.schedules.datasource.FavoriteNextDeparture
import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetFavoriteDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.GetFavoriteLinesDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteNextDepartureUseCase
import com.`is`.android.domain.usecases.GetGeneralDisruptionUseCase
import com.`is`.android.domain.usecases.GetProximityUseCase
import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.GetFavoriteJourneysLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.DeleteRecentJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.GetRecentJourneysLocalUseCase
import com.`is`.android.domain.usecases.tod.GetHomeTodUserJourneysUseCase
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteLine
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.favorites.repository.remote.api.request.FavoritePlaceRequest
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.sharedextensions.getSharedBool
import com.`is`.android.tools.MapTools
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import com.`is`.android.views.guiding.geofencing.GuidingManager
import com.`is`.android.views.home.bottomsheet.adapter.ActiveWeek
import com.`is`.android.views.home.bottomsheet.adapter.CardsSettings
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
import com.`is`.android.views.home.bottomsheet.adapter.Info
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
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.util.AccessibilityHelper
import com.calberio.core.util.coroutines.task
import com.calberio.core.util.features.Search
import com.calberio.core.util.hasFeature
import com.calberio.core.util.Feature
import com.calberio.repository.core.data.transport.home.HomeSettingsRepository
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.toOption
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.maaspro.GetRealmLogoSetUseCase
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.log.Timber
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.type.ColorResource
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.dropbox.android.external.store4.StoreRequest
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.ncapdevi.fragnav.NavigationFragment
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewModel holding the data used for the bottom panel in home
 */
class HomeBottomSheetViewModel(
    val networkManager: AppNetworkManager,
    val sdkTagManager: SDKTagManager,
    val locationService: FusedLocationClient,
    val onFavoriteScheduleClick: HandleFavoriteScheduleClickUseCase,
    val getRealmLogoSetUseCase: GetRealmLogoSetUseCase?,
    internal val searchHistory: GetSearchHistoryUseCase,
    private val deleteSearchHistory: DeleteSearchHistoryUseCase,
    private val getFavoriteJourneys: GetFavoriteJourneysLocalUseCase,
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    private val deleteRecentJourney: DeleteRecentJourneyLocalUseCase,
    private val getRecentJourneys: GetRecentJourneysLocalUseCase,
    private val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    internal val applicationContext: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val delegates: List<HomeItemDelegate>,
    private val workManager: WorkManager,
) : ViewModel(), KoinComponent {

    /**
     * The running favourite next-departures polling job. startFavoriteNextDeparturesPolling
     * cancels it before replacing it, and it is created as a child of parentJob, so onCleared
     * stops it too.
     */
    private var favoriteNextDepartureJob: Job? = null
    /**
     * Favourite places kept after the first alerting check in addAsyncAlertingToEligibleJourneys
     * fetches them. Later checks reuse this list instead of waiting again on the favourites
     * manager.
     */
    private var favoritePlaces: List<IFavoritePlace<Any>>? = null
    private var guidingStepIndex: LiveData<Int>? = null
    private var guidingStepIndexObserver: Observer<Int>? = null

    /**
     * The Koin-injected location client that the proximity and near-schedule loaders use for the
     * permission check and the last known position.
     */
    private val location: FusedLocationClient by inject()
    private val accessibilityHelper: AccessibilityHelper by inject()
    private val favoriteDisruptions: GetFavoriteDisruptionsUseCase by inject()
    private val proximities: GetProximityUseCase by inject()
    internal val favoriteNextDepartures: GetFavoriteNextDepartureUseCase by inject()
    private val favoriteLinesDisruption: GetFavoriteLinesDisruptionsUseCase by inject()
    private val disruptions: GetGeneralDisruptionUseCase by inject()
    internal val todUserJourneys: GetHomeTodUserJourneysUseCase by inject()
    internal val todLiveUserJourney: GetTodLiveUserJourneysUseCase by inject()
    internal val hasJourneyTrafficAlertingUseCase: GetFavoriteJourneyTrafficAlertingUseCase by inject()
    private val appNetworkManager: AppNetworkManager by inject()
    private val lineManager: LineManager by inject()
    private val favoriteManager: FavoritesManagerImpl by inject()
    private val favoriteRepository: FavoriteRepository by inject()
    private val guidingManager: GuidingManager by inject()
    internal val userRepository: UserRepository by inject()

    /** Whether the new search feature is enabled */
    private val hasNewSearch: Boolean by lazy { applicationContext.hasFeature(Search) }

    /** With the cards settings, the home ends with the row that opens them and follows the user's choices. */
    private val hasCardsSettings: Boolean by lazy { applicationContext.hasFeature(Feature.HomeAroundMe.CardsSettings) }
    /**
     * The saved cards settings. They are read by withCardsSettings only when hasCardsSettings is
     * true.
     */
    private val homeSettings: HomeSettingsRepository by inject()

    /**
     * Becomes true on the first non-empty load of saved journeys. Journey alerting is therefore
     * requested at most once for the life of this view model, even though the saved journeys
     * reload on every refresh.
     */
    private var requestedJourneyAlerting: Boolean = false
    /**
     * The panel order that every rebuild follows. It is set at the start of initCardTypes.
     * refreshCards and applyCardsSettings check that it is initialised, but updateHomeItemList
     * reads it without a check, so no list update may run before initCardTypes has assigned it.
     */
    private lateinit var homePanelOrderItems: List<HomePanels>

    //Use Case
    internal val ridesharingAdsUseCase: GetRidesharingAdsUseCase by inject()

    internal val activeWeekUseCase: GetActiveWeekUseCase by inject()

    /**
     * Parent of the polling jobs, kept apart from viewModelScope. Being a SupervisorJob, a failing
     * child does not cancel its siblings, and onCleared cancels it together with every child.
     */
    private val parentJob: CompletableJob = SupervisorJob()

    private val _bottomSheetList: MutableLiveData<List<HomeItem>> = MutableLiveData(emptyList())

    /**
     * Each event carries the ETICKET_IN_USE ordinal together with the item count of that panel.
     * The count is 0 when its delegate fails.
     */
    internal val _bottomBarNotification: MutableLiveData<Event<Pair<Int, Int>>> = MutableLiveData()
    /**
     * Emits Option.None when the journey target lookup fails, and the looked-up target otherwise.
     */
    private val _journeyTarget: MutableLiveData<Event<Option<Pair<String, Bundle>>>> = MutableLiveData()

    val bottomSheetList: LiveData<List<HomeItem>>
        get() = _bottomSheetList

    val bottomBarNotification: LiveData<Event<Pair<Int, Int>>>
        get() = _bottomBarNotification

    val journeyTarget: LiveData<Event<Option<Pair<String, Bundle>>>>
        get() = _journeyTarget

    /**
     * The last list built by updateHomeItemList. Each update starts from it, and
     * canRecentItemBeAddedToFavorite and the recent-item rebuilds read it. It is written only
     * while the mutex is held.
     */
    private var homeItems: List<HomeItem> = emptyList()

    /**
     * Swallows every exception of addToFavoriteDestination, including the IOException it throws
     * when saving fails. On that path the recent items are not rebuilt and nothing is reported to
     * the view.
     */
    private val addFavoriteExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * The panels load asynchronously as soon as the view model exists, on the computation
     * dispatcher, so bottomSheetList first emits its empty initial list.
     */
    init {
        viewModelScope.launch(dispatcherProvider.computation) {
            initCardTypes()
        }
    }

    companion object {
        /**
         * The radius handed to MapTools.isInRadius when keeping only the favourite schedules near
         * the current position.
         */
        const val DISTANCE_MAX_SHOW_FAV_DEPARTURES = 1000
        const val MAX_NUMBER_OF_FAVORITES = 5
    }

    /**
     * Cancelling parentJob ends the favourite polling, which runs outside viewModelScope and would
     * otherwise outlive the view model.
     */
    override fun onCleared() {
        parentJob.cancel()
        guidingStepIndexObserver?.let { guidingStepIndex?.removeObserver(it) }
        super.onCleared()
    }

    /** The layout's panels, with the user's cards settings applied. */
    private suspend fun homePanels(): List<HomePanels> {
        // The layout's own panel order, before any user settings are applied.
        var homePanels =  appNetworkManager.network.layouts.homePanel

        if (homePanels.isEmpty() || homePanels.isEmpty()) {
            homePanels = listOf(HomePanels.ONGOING_TRIPS, HomePanels.FAVOURITE_PLACES) // Default home panels if homePanels is empty
        }

        // The cards settings apply to the default panels as well, so even the fallback pair can be
        // hidden or reordered.
        return homePanels.withCardsSettings()
    }

    /**
     * Loads every panel one after another in panel order. The order is stored first because each
     * loader ends in updateHomeItemList, which reads it. Some loaders, such as the favourite
     * places flow, start their own coroutine and return at once, so their items may arrive after
     * later panels' items.
     */
    private suspend fun initCardTypes() {
        val homePanels = homePanels()
        this.homePanelOrderItems = homePanels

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
                // For ongoing trips, the guiding road map items are loaded before the delegate's
                // own items. Both share the ONGOING_TRIPS card.
                HomePanels.ONGOING_TRIPS -> {
                    getGuidingRoadMapItems()
                    delegates.find { it.homePanelName == homePanel }?.run {
                        runDelegateItem(this)
                    }
                }

                HomePanels.INCOMING_TRIPS -> {
                    delegates.find { it.homePanelName == homePanel }?.run {
                        runDelegateItem(this)
                    }
                }

                // The e-ticket delegate also feeds the bottom bar badge with its item count. A
                // failed load posts 0, which clears the badge count.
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
     * The user's choices in the cards settings apply to the panels of the same name: a card switched
     * off is left out, the others take the user's order in the places they hold.
     */
    private suspend fun List<HomePanels>.withCardsSettings(): List<HomePanels> {
        // Without the feature the layout order stands unchanged, and when no settings are saved
        // the panels are also returned as they are.
        if (!hasCardsSettings) return this
        val cards = homeSettings.getHomeCards()?.mapKeys { it.key.name } ?: return this
        // Panels that are absent from the settings are kept; only a card explicitly set to false
        // is removed.
        val shown = filter { cards[it.name] != false }
        // Swaps the user's order into the slots the set cards already hold. For panels [A, X, B,
        // C] and settings C=true, A=true, B=false in that key order, shown is [A, X, C], ordered
        // yields C then A, and the result is [C, X, A].
        val ordered = shown.filter { it.name in cards }.sortedBy { cards.keys.indexOf(it.name) }.iterator()
        return shown.map { if (it.name in cards) ordered.next() else it }
    }

    /** Back from the cards settings: the cards are loaded again when the user changed them. */
    fun applyCardsSettings() = viewModelScope.launch(dispatcherProvider.computation) {
        // Nothing can be compared before the first load has set the panel order.
        if (!::homePanelOrderItems.isInitialized) return@launch
        // Reloads all cards only when the newly computed order differs. Items of a panel that was
        // removed disappear at the next rebuild, because a rebuild keeps only the items of panels
        // in the order.
        if (homePanels() != homePanelOrderItems) initCardTypes()
    }

    /**
     * Runs one HomeItemDelegate and passes the number of items it returned to block, or 0 on
     * error. An error keeps the delegate's earlier items in the list and only logs the failure.
     */
    private suspend fun runDelegateItem(delegate: HomeItemDelegate, block: (Int) -> Unit = {}) {
        when (val result = delegate.getAdapterItems()) {
            is Result.Success -> {
                block(result.data.size)
                // Success replaces the delegate's previous items in the shared list.
                updateHomeItemList { items ->
                    items.removeAll { delegate.getFilter(it) == true }
                    items.addAll(result.data)
                }
            }

            is Result.Error -> {
                block(0)
                Timber.w(result.exception)
            }
        }
    }

    /**
     * Gathers the adapter delegates of every HomeItemDelegate into one flat list for the
     * fragment's adapter.
     */
    fun getCustomDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<HomeItem>>> {
        return delegates.map { it.getCustomDelegates(fragment) }.flatten()
    }

    /** Serialises the list updates, which run from several dispatchers. */
    private val updateHomeItemListMutex = Mutex()

    // Applies the changes, then rebuilds the list in panel order, skipping cards that only hold a header.
    internal suspend fun updateHomeItemList(changes: (MutableList<HomeItem>) -> Unit) = updateHomeItemListMutex.withLock {
        // The change runs on a new list built from homeItems, so it never edits the list that was
        // last published.
        val changedHomePanels = homeItems.toMutableList()
        changes(changedHomePanels)
        val list = mutableListOf<HomeItem>()
        // Items are regrouped card by card, so an item that no card in the order claims is
        // dropped. An item that two cards claim appears once under each of them: FavoriteLine
        // items belong to both disruption cards, and FavoriteSchedule items belong to both
        // schedule cards.
        for (homeCard in homePanelOrderItems) {
            val filteredItems = filterHomeItemForHomeCard(homeCard, changedHomePanels)
            // A card with no items, or with only its header, is left out. A single item that is
            // not a header is still shown on its own.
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
        // The settings row is appended after all cards and rebuilt on every update.
        if (hasCardsSettings) list.add(CardsSettings)
        // With accessibility on, headers are removed after the header-only check, so a card still
        // needs content to appear.
        if (accessibilityHelper.isAccessibilityOn()) list.removeAll { it is HomeItem.Header }
        // Card options are computed on the final list, so the neighbours each item sees are the
        // ones actually displayed.
        setCardOptions(list)
        // Stored before publishing, and still under the lock, so the next update starts from this
        // list.
        homeItems = list
        // Assigning a LiveData value must happen on the main thread. Doing it inside the lock
        // keeps the published lists in the same order as the updates.
        withContext(dispatcherProvider.main) {
            _bottomSheetList.value = list
        }
    }

    // Keeps only the items that belong to the given home card.
    private fun filterHomeItemForHomeCard(
        homeCard: HomePanels,
        list: List<HomeItem>
    ) : List<HomeItem> {
        // Decides per item whether it belongs to the given card. Delegate-backed cards defer to
        // that delegate's getFilter, and they claim nothing when no delegate serves the card.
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
                // The first saved road map card takes every Journey item but only the favourite
                // journey header.
                HomePanels.SAVED_ROADMAPS -> {
                    when (item) {
                        is JourneyHeader -> item.type == JourneyType.FAVORITE
                        is Journey -> true
                        else -> false
                    }
                }
                // The V2 cards share the JourneyHeader and JourneyV2 types and are told apart only
                // by their type field.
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
                    val delegate = delegates.find { it.homePanelName == homeCard }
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
                // Active ridesharing trips have no header, so a single ActiveWeek item is enough
                // for the card to show.
                HomePanels.ACTIVE_RIDESHARING_TRIPS -> {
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
                // Ongoing trips combine the guiding items with whatever the ONGOING_TRIPS delegate
                // claims.
                HomePanels.ONGOING_TRIPS -> {
                    when (item) {
                        is GuidingRoadMapJourney -> true
                        is OngoingGuidingItemHeader -> true
                        else -> delegates.find { it.homePanelName == homeCard }?.getFilter(
                            item
                        ) ?: false
                    }
                }
                HomePanels.ETICKET_IN_USE -> {
                    delegates.find { it.homePanelName == homeCard }?.getFilter(item) ?: false
                }
            }
        }
    }

    /**
     * Switches to the io dispatcher and lets HomeBottomSheetViewModelGetRecentItemsListClosure2
     * build the recent items from the list passed in.
     */
    internal suspend fun getRecentItemsList(currList: List<HomeItem>): List<HomeItem> =
        withContext(
            dispatcherProvider.io,
            HomeBottomSheetViewModelGetRecentItemsListClosure2(currList, this@HomeBottomSheetViewModel)
        )

    /**
     * Reruns the loaders in panel order, but only after the first load. For favourite places only
     * the recent items are rebuilt, because the favourite places flow started at init keeps
     * running in viewModelScope.
     */
    fun refreshCards() = viewModelScope.launch(dispatcherProvider.computation) {
        if (!::homePanelOrderItems.isInitialized) return@launch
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
                    delegates.find { it.homePanelName == homeCard }?.let { runDelegateItem(it) }
                }
                HomePanels.INCOMING_TRIPS -> {
                    delegates.find { it.homePanelName == homeCard }?.let { runDelegateItem(it) }
                }
                HomePanels.ETICKET_IN_USE -> {
                    delegates.find { it.homePanelName == homeCard }?.let {
                        runDelegateItem(
                            it,
                            HomeBottomSheetViewModelRefreshCardsClosure1x1x6x1(this@HomeBottomSheetViewModel)
                        )
                    }
                }
            }
        }
    }

    /**
     * Reloads only the on-demand trips card, on the computation dispatcher.
     */
    fun refreshTodJourneys() = viewModelScope.launch(dispatcherProvider.computation) {
        getTodUserJourneys()
    }

    // ---------------------------
    // Home: Favorite
    // ---------------------------
    fun startFavoriteNextDeparturesPolling() {
        // A second start cancels the first poll, so only one poll runs at a time.
        favoriteNextDepartureJob?.cancel()
        // The poll runs in a scope of its own built on a child of parentJob, not in
        // viewModelScope. With no dispatcher in that scope, launch runs it on Dispatchers.Default.
        favoriteNextDepartureJob = Job(parentJob).also { job ->
            CoroutineScope(job).launch(
                block = HomeBottomSheetViewModelStartFavoriteNextDeparturesPollingClosure1x1(job, this)
            )
        }
    }

    /**
     * The cancelled job stays referenced. A later start cancels it again harmlessly and replaces
     * it.
     */
    fun stopFavoriteNextDeparturesPolling() {
        favoriteNextDepartureJob?.cancel()
    }

    /**
     * The item leaves the list first and only then is the place removed through the favourites
     * manager. The coroutine then waits for the manager's next value that
     * HomeBottomSheetViewModelRemoveFavoriteDestinationClosure1x2 accepts.
     */
    fun removeFavoriteDestination(item: Favorite) = viewModelScope.launch(dispatcherProvider.main) {
        updateHomeItemList(HomeBottomSheetViewModelRemoveFavoriteDestinationClosure1x1(item))

        favoriteManager.removeFavoritePlace(item.id)
            .getNextValue(HomeBottomSheetViewModelRemoveFavoriteDestinationClosure1x2)
    }

    /**
     * Only titles are compared. A recent item titled like any favourite currently in homeItems
     * cannot be added, even if it points elsewhere, and a favourite whose card is hidden is not
     * seen at all.
     */
    fun canRecentItemBeAddedToFavorite(item: Recent): Boolean =
        homeItems.none { it is Favorite && it.title == item.title }

    fun addToFavoriteDestination(item: Recent) =
        viewModelScope.launch(dispatcherProvider.main + addFavoriteExceptionHandler) {
            val request = FavoritePlaceRequest().apply {
                this.picto = FavoritePlace.Icon.STAR
                this.label = item.title
                this.id = item.poi.getIdWithPrefix(applicationContext)
                // The poi mode is shifted down by one before the ordinal lookup, so mode 1 selects
                // the place type at ordinal 0.
                type = ISPlace.Type.fromOrdinal(item.poi.mode - 1)
                address = ISAddress().apply {
                    city = item.poi.data.city
                    postCode = item.poi.data.postCode
                    lat = item.poi.data.lat
                    lon = item.poi.data.lon
                    name = item.poi.data.name
                }
            }

            // Suspends until the manager emits a value that the closure accepts. A null response
            // ends in the else branch below.
            val response = favoriteManager.addFavoritePlace(request).getNextValue(
                HomeBottomSheetViewModelAddToFavoriteDestinationResponseTypeClosure1x1
            )
            // Any outcome other than SUCCESS throws an IOException. The handler silently catches
            // it, so the recent items are not rebuilt after a failed save.
            when (response?.status) {
                Status.SUCCESS -> Unit
                Status.ERROR -> throw IOException(response.error?.message)
                else -> throw IOException("Could not save the recent item in favorites")
            }

            // After a successful save, the recent items are rebuilt from the current list so that
            // the saved place's entry is updated.
            getRecentItemsList(homeItems).let {
                updateHomeItemList(HomeBottomSheetViewModelAddToFavoriteDestinationClosure1x1(it))
            }
        }

    /**
     * Deletes the search history entry by the poi data id and then rebuilds the recent items from
     * the current list.
     */
    fun removeRecent(item: Recent) = viewModelScope.launch(dispatcherProvider.io) {
        deleteSearchHistory(item.poi.data.id)
        getRecentItemsList(homeItems).let {
            updateHomeItemList(HomeBottomSheetViewModelRemoveRecentClosure1x1(it))
        }
    }

    /**
     * Runs on the io dispatcher, like the other recent-item rebuilds.
     */
    private suspend fun refreshRecent() {
        withContext(dispatcherProvider.io) {
            getRecentItemsList(homeItems).let {
                updateHomeItemList(HomeBottomSheetViewModelRefreshRecentClosure2x1(it))
            }
        }
    }

    /**
     * Only the first FavoriteSchedule with the same id is removed from the list, before the
     * manager is asked to delete it.
     */
    fun removeFavoriteSchedule(item: FavoriteSchedule) = viewModelScope.launch(dispatcherProvider.main){
        updateHomeItemList {
            it.removeFirstOrNull { it.isFavoriteScheduleSame(item) }
        }
        // Waits for the removal to be reported by the favorites manager
        favoriteManager.removeFavoriteSchedule(item.favoriteSchedule.id).getNextValue { it != null }
    }

    /**
     * Removes the first Journey item with the same uuid from the list, then deletes the favourite
     * journey by that uuid on the io dispatcher.
     */
    fun removeJourney(journey: Journey) {
        viewModelScope.launch(dispatcherProvider.io){
            updateHomeItemList {
                it.removeFirstOrNull { it.isFavoriteJourneySame(journey) }
            }
            deleteFavoriteJourney.invoke(journey.uuid)
        }
    }

    /**
     * Matching uses both uuid and type, so a favourite and a recent journey with the same uuid are
     * told apart. The storage delete then follows the type.
     */
    fun removeJourneyV2(journey: JourneyV2) {
        viewModelScope.launch(dispatcherProvider.io){
            updateHomeItemList { homeItems ->
                homeItems.removeFirstOrNull { it.isJourneySame(journey) }
            }
            when(journey.type){
                JourneyType.FAVORITE -> deleteFavoriteJourney.invoke(journey.uuid)
                JourneyType.RECENT -> deleteRecentJourney.invoke(journey.uuid)
                else -> { }
            }
        }
    }

    /**
     * Cancels all WorkManager work tagged with the favourite journey id.
     */
    fun removeFavoriteJourneyReminder(favoriteJourneyId: String){
        workManager.cancelAllWorkByTag(favoriteJourneyId)
    }

    /**
     * Nothing is posted when no use case is injected or the lookup returns null. Otherwise every
     * call posts one Event.
     */
    fun getJourneyTarget(uuid : String, isRecent : Boolean) {
        viewModelScope.launch(dispatcherProvider.io){
            getJourneyTargetUseCase ?: return@launch

            when (val result = getJourneyTargetUseCase.invoke(uuid, isRecent)){
                is Result.Error -> {
                    _journeyTarget.postValue(Event(Option.None))
                }
                is Result.Success -> {
                    _journeyTarget.postValue(Event(result.data.toOption()))
                }
                null -> {}
            }

        }
    }

    /**
     * Collects the favourite places in viewModelScope until the view model is cleared. The cached
     * request with refresh true emits the stored places and then fresh ones. Equal consecutive
     * responses are dropped, responses without data are skipped, and each remaining list is turned
     * into items by setFavoritesItems.
     */
    private fun getFavoriteDestinations(){
            favoriteRepository.getFavoritePlaces().stream(StoreRequest.cached(Unit, true))
            .distinctUntilChanged()
            .onEach { response ->
                Timber.d("Favorite places changed : $response")
                response.dataOrNull()?.let     {
                        val favoritesStringList = it.map { "${it.label} ${it.addressName}" }
                        Timber.d("Favorite places : $favoritesStringList")

                        setFavoritesItems(it)
                }
            }
            .flowOn(dispatcherProvider.computation)
            .launchIn(viewModelScope)
    }

    /**
     * When guiding has no current step index, the guiding items are removed. An index past the end
     * of the steps also gives a null step and removes them, for example index 5 with 3 steps.
     */
    private suspend fun getGuidingRoadMapItems() {
        guidingManager.currentStepIndex.value
            ?.run {
                // This block returns Unit, which is never null, so the removal branch below runs
                // only when the index itself is null.
                guidingManager.journey.steps?.getOrNull(this).run {
                    setGuidingRoadMapItems(this)
                }
            }
            ?: kotlin.run {
                setGuidingRoadMapItems(null)
            }
    }

    @Suppress("UNUSED")
    @Deprecated(
        "Favorite schedule disruptions are replaced with favorite lines",
        ReplaceWith("getFavoriteLinesDisruptions()")
    )
    // Set favorite schedules disruptions
    private suspend fun getFavoritesDisruptions() {
        // The favourite lines are taken from the favourite schedules here. No schedules or no line
        // ids lead to the HomeBottomSheetViewModelGetFavoritesDisruptionsClosure3 update, and no
        // disruptions lead to the Closure2 update.
        val favoriteSchedules = getFavoriteSchedules()
        val favoriteLinesIds =
            favoriteSchedules?.map { favoriteSchedule -> favoriteSchedule.favoriteSchedule.line.id }
        when {
            favoriteLinesIds.isNullOrEmpty() -> {
                updateHomeItemList(HomeBottomSheetViewModelGetFavoritesDisruptionsClosure3)
            }
            else -> {
                val linesTimeSortedDisruptions = favoriteDisruptions(favoriteLinesIds)
                // Filter and check if there are disruption
                when {
                    linesTimeSortedDisruptions.isNotEmpty() -> {
                        val filterLineTimeSortedDisruptions =
                            filterLineTimeSortedDisruptions(
                                linesTimeSortedDisruptions,
                                favoriteLinesIds
                            )
                        setFavoriteLineItems(filterLineTimeSortedDisruptions)
                    }
                    else -> {
                        updateHomeItemList(HomeBottomSheetViewModelGetFavoritesDisruptionsClosure2)
                    }
                }
            }
        }
    }

    // Set favorite lines disruptions
    private suspend fun getFavoriteLinesDisruptions() {
        // Same flow as the schedule version, but the line ids come directly from the favourite
        // lines. An empty favourite list skips the disruption query entirely.
        val favoriteLinesIds = getFavoriteLines()
        when {
            favoriteLinesIds.isEmpty() -> {
                updateHomeItemList(HomeBottomSheetViewModelGetFavoriteLinesDisruptionsClosure3)
            }
            else -> {
                val linesTimeSortedDisruptions = favoriteDisruptions(favoriteLinesIds)
                // Filter and check if there are disruption
                when {
                    linesTimeSortedDisruptions.isNotEmpty() -> {
                        val filterLineTimeSortedDisruptions =
                            filterLineTimeSortedDisruptions(
                                linesTimeSortedDisruptions,
                                favoriteLinesIds
                            )
                        setFavoriteLineItems(filterLineTimeSortedDisruptions)
                    }
                    else -> {
                        updateHomeItemList(HomeBottomSheetViewModelGetFavoriteLinesDisruptionsClosure2)
                    }
                }
            }
        }
    }

    /**
     * Reads the favourites manager's LiveData on the main dispatcher. It waits for the next value
     * the closure accepts and returns an empty list when that value has no data.
     */
    private suspend fun getFavoriteLines(): List<String> =
        withContext(dispatcherProvider.main) {
            val liveData = favoriteManager.favoriteLines
            val listFavoriteLines =
                liveData.getNextValue(HomeBottomSheetViewModelGetFavoriteLinesFavoriteSchedulesClosure2x1)
            return@withContext listFavoriteLines?.data?.map { line -> line.id } ?: emptyList()
        }

    /**
     * Unlike getFavoriteLines, this returns null when no data arrives, which makes the callers
     * skip their updates. Each stored schedule is wrapped in a FavoriteSchedule item.
     */
    suspend fun getFavoriteSchedules(): List<FavoriteSchedule>? =
        withContext(dispatcherProvider.main) {
            val liveData = favoriteManager.favoriteSchedules
            val favoriteSchedules =
                liveData.getNextValue(HomeBottomSheetViewModelGetFavoriteSchedulesFavoriteSchedulesClosure2x1)
            return@withContext favoriteSchedules?.data?.map { schedule -> FavoriteSchedule(schedule) }
        }

    /**
     * Builds one item per favourite line, in the favourite order, for each line with at least one
     * current disruption that names it. Disruptions are flattened across all entries and
     * deduplicated by id. For lines [L1, L2] and disruptions D1 on L1 and L2 and D2 on L1, with D1
     * listed twice, L1 gets D1 and D2 and L2 gets D1. A line without disruptions gets no item.
     */
    private fun filterLineTimeSortedDisruptions(
        linesDisruptionList: List<LineTimeSortedLinesDisruptions>,
        favoriteLineIds: List<String>
    ): List<DisruptionsStatesFavLineDisruptionsAdapterItem> {
        return buildList {
            for (currentLineId in favoriteLineIds) {
                val disruptionsForThisFavorite: MutableMap<String, LinesDisruption> = hashMapOf()
                linesDisruptionList
                    .map { it.currentDisruptions ?: emptyList() }
                    .fold(
                        initial = emptyList<LinesDisruption>(),
                        operation = { run, currentDisruptions -> run + currentDisruptions }
                    )
                    .forEach { currentDisruption ->
                        if (disruptionsForThisFavorite.containsKey(currentDisruption.id) ||
                            currentDisruption.lines.any { it.id == currentLineId }.not()
                        ) {
                            return@forEach
                        }
                        disruptionsForThisFavorite[currentDisruption.id] = currentDisruption
                    }
                // Values come out of a hash map, so a line's disruptions do not keep their input
                // order.
                if (disruptionsForThisFavorite.values.isNotEmpty()) {
                    DisruptionsStatesFavLineDisruptionsAdapterItem(
                        favoriteLine = lineManager.getLineById(currentLineId),
                        disruptions = disruptionsForThisFavorite.values.toList(),
                        isCurrent = true,
                        false
                    ).let { itemToAdd ->
                        add(itemToAdd)
                    }
                }
            }
        }
    }

    /**
     * Shows the stops near the last known position. Without permission, or with no proximities,
     * the HomeBottomSheetViewModelGetProximitiesClosure2 update runs instead.
     */
    private suspend fun getProximities() {
        if (location.checkLocationPermission(true)) {
            // Without a known position nothing is shown or cleared
            val position = location.getLastKnownPosition() ?: return
            // The stored preference, false when it is unset, is passed to the proximity use case.
            val displayForAroundMeOnLaunch =
                applicationContext.getSharedBool("pref_display_for_disabled_aroundme_onlaunch", false)

            val proximityList = proximities(displayForAroundMeOnLaunch, position)

            if (proximityList.isNotEmpty()) {
                setProximityItems(proximityList)
                return
            }
        }
        updateHomeItemList(HomeBottomSheetViewModelGetProximitiesClosure2)
    }

    /**
     * Loads the on-demand trips through viewModelScope.task, with separate request, success and
     * error closures bound to this view model.
     */
    private suspend fun getTodUserJourneys() {
        viewModelScope.task {

            request { HomeBottomSheetViewModelGetTodUserJourneysClosure2x1(this@HomeBottomSheetViewModel).invoke() }

            success { HomeBottomSheetViewModelGetTodUserJourneysClosure2x2(this@HomeBottomSheetViewModel).invoke(it) }

            error { HomeBottomSheetViewModelGetTodUserJourneysClosure2x3().invoke(it) }
        }
    }

    /**
     * Fetches the live state of one on-demand journey with the given context. This task has no
     * error block.
     */
    internal fun getLiveUserJourney(context: Context, userJourney: UserJourneyTod) {

        Timber.d("GET LIVE USER_JOURNEY ${userJourney.id}")

        viewModelScope.task {

            request {
                HomeBottomSheetViewModelGetLiveUserJourneyClosure1x1(this@HomeBottomSheetViewModel, context, userJourney).invoke()
            }

            success { HomeBottomSheetViewModelGetLiveUserJourneyClosure1x2(userJourney).invoke(it) }
        }

    }

    //#region savedRoadMap

    suspend fun getSavedRoadMapJourneys() {

        // Each stored pair of uuid and journey is wrapped into a FavoriteJourney so that the
        // alerting check can run on it.
        val journeys = getFavoriteJourneys().map {
            val favoriteJourney = FavoriteJourney()
            favoriteJourney.journey = it.second
            return@map it.first to favoriteJourney
        }.toMutableList()

        if (journeys.isNotEmpty()) {
            val newList: MutableList<HomeItem> =
                mutableListOf(
                    JourneyHeader(
                        type = JourneyType.FAVORITE,
                        titleRes = R.string.home_bottom_sheet_header_favorite_journeys
                    )
                )

            // Missing place names become empty strings, and an unparsable start time falls back to
            // the current date. Distances are left out of the mode strip, unlike in the V2 items.
            val updatedList = journeys.map { journey ->

                Journey(
                    id = journey.second.journey.id,
                    uuid = journey.first,
                    from = journey.second.journey?.from?.nameAndCity ?: "",
                    fromPosition = journey.second.journey?.from?.position?.toModel(),
                    to = journey.second.journey?.to?.nameAndCity ?: "",
                    toPosition = journey.second.journey?.to?.position?.toModel(),
                    date = DateTools.parseISO8601Date(journey.second.journey.realstartdatetime) ?: Date(),
                    lineModeItems = HomeViewModelUtils.getModeLineItemsFromJourney(journey.second.journey, false)
                )
            }

            // Alerting is requested only on the first non-empty load, and it runs in its own
            // coroutine without holding up this update.
            if (!requestedJourneyAlerting) {
                requestedJourneyAlerting = true
                addAsyncAlertingToEligibleJourneys(journeys.map { it.second })
            }

            newList.addAll(
                updatedList
            )

            // With journeys, the header and items go through
            // HomeBottomSheetViewModelGetSavedRoadMapJourneysClosure3. With none, the Closure4
            // update runs.
            updateHomeItemList(HomeBottomSheetViewModelGetSavedRoadMapJourneysClosure3(newList))
        } else {
            updateHomeItemList(HomeBottomSheetViewModelGetSavedRoadMapJourneysClosure4)
        }
    }

    /**
     * Favourite journeys are shown in reverse of the order the use case returns them. Recent
     * journeys below keep that order.
     */
    suspend fun getSavedRoadMapV2Journeys() {
        updateJourneyV2Items(JourneyType.FAVORITE,
            getFavoriteJourneys().reversed())
    }

    suspend fun getRecentRoadMapJourney() {
        updateJourneyV2Items(JourneyType.RECENT,
            getRecentJourneys())
    }

    //#endregion savedRoadMap

    private suspend fun updateJourneyV2Items(type: JourneyType, journeys: List<Pair<String, com.calberio.instantbase.model.trip.Journey>>) {
        // Builds the header, chosen by type from a string and an icon, followed by one JourneyV2
        // per stored pair. With no journeys, only the type goes to the Closure3 update.
        if (journeys.isNotEmpty()) {
            val headerInfo = when (type) {
                JourneyType.FAVORITE -> Pair(R.string.home_bottom_sheet_header_favorite_journeys, R.drawable.ic_add_fav_on)
                JourneyType.RECENT -> Pair(R.string.home_bottom_sheet_header_recent_journeys, R.drawable.ic_history_clock)
            }
            val itemList: MutableList<HomeItem> = mutableListOf<HomeItem>(
                JourneyHeader(headerInfo.first, headerInfo.second, type = type)
            ).apply {
                addAll(
                    journeys.map { journey ->
                        val (recordId, backendJourney) = journey
                        val journeyId: String = backendJourney.id
                        val departureStationLabel: String = backendJourney.from?.nameAndCity.orEmpty()
                        val departureCoordinates: LatLng? = backendJourney.from?.position?.toModel()
                        val arrivalStationLabel: String = backendJourney.to?.nameAndCity.orEmpty()
                        val arrivalCoordinates: LatLng? = backendJourney.to?.position?.toModel()
                        val startDateTime: Date = DateTools.parseISO8601Date(backendJourney.realstartdatetime) ?: Date()
                        // The V2 strip keeps the distance labels.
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
            updateHomeItemList(HomeBottomSheetViewModelUpdateJourneyV2ItemsClosure3(type))
        }
    }

    /**
     * Runs on the main dispatcher so the favourite places LiveData can be read. The places come
     * from the cache or from the manager's next accepted value, which is then cached. Without
     * places nothing happens. Each eligible journey is checked in parallel on io, null results are
     * dropped, and one list update applies the rest.
     */
    private fun addAsyncAlertingToEligibleJourneys(journeys: List<FavoriteJourney>): Job {
        return viewModelScope.launch(dispatcherProvider.main) {
            val places = favoritePlaces ?: favoriteManager.favoritePlaces
                .getNextValue(HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysFavoritePlacesClosure1x1)
                ?.data?.also { favoritePlaces = it } ?: return@launch

            val journeysWithAlerting = journeys.filter { it.shouldHaveAlerting(places) }
            val asyncAlerting = journeysWithAlerting.map {
                async(
                    dispatcherProvider.io,
                    block = HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysClosure1x2x1(this@HomeBottomSheetViewModel, it)
                )
            }
            val alertingMap = asyncAlerting.awaitAll().filterNotNull()
            Timber.d("updateHomeItemList")
            updateHomeItemList(HomeBottomSheetViewModelAddAsyncAlertingToEligibleJourneysClosure1x3(alertingMap))
        }
    }

    // We show the alerting only if the journey is a car journey between the favorite place with the home picto
    // and the favorite place with the work picto, in either direction
    private fun FavoriteJourney.shouldHaveAlerting(places: List<IFavoritePlace<*>>): Boolean {
        // Only the first place with the home picto and the first with the work picto count.
        val home = places.firstOrNull { it.picto == com.`is`.android.favorites.repository.local.db.entity.FavoritePlace.Icon.HOME }
        val work = places.firstOrNull { it.picto == com.`is`.android.favorites.repository.local.db.entity.FavoritePlace.Icon.WORK }
        return journey.run {
            if (isJourneyCar && home != null && work != null) {
                val pHome = LatLng(home.position.latitude, home.position.longitude)
                val pWork = LatLng(work.position.latitude, work.position.longitude)
                val pFrom = from?.position?.toModel()
                val pTo = to?.position?.toModel()
                // Positions are compared with LatLng equality after conversion, so only exact
                // matching coordinates qualify.
                val eligibleForward = pFrom == pHome && pTo == pWork
                val eligibleBack = pFrom == pWork && pTo == pHome
                return eligibleForward || eligibleBack
            }
            return false
        }
    }

    /**
     * The schedule items are set first. The next departures and the line disruptions are then only
     * launched, not awaited, and they replace the matching items by id when they arrive.
     */
    private suspend fun getFavoritesSchedules() {
        withContext(dispatcherProvider.io) {
            getFavoriteSchedules()
        }?.also {
            setFavoriteScheduleItems(it)
            getFavoritesNextDepartures(it)
            getLinesDisruptionForNextDeparture(it)
        }
    }

    /**
     * Uses the last known position when permission is granted and a position exists, and the
     * network's position otherwise. A null result from the schedule load leaves the list as it is.
     */
    private suspend fun getNearFavoritesSchedules() {
        val position = location.getLastKnownPosition().let {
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

    /**
     * Each schedule is placed at the first stop area of its next departure when it has stop areas,
     * and at its stored FavoriteNextDeparture position otherwise. A schedule with neither is
     * dropped, and so is one outside the radius.
     */
    private fun filterFavoriteNextDeparturesByLocation(favorites: List<FavoriteSchedule>?, position: LatLng?): List<FavoriteSchedule> {

        return  ArrayList<FavoriteSchedule>().apply {
            favorites?.let {favorites ->
                favorites.forEach {
                    if(it.nextDeparture?.hasStopAreas() == true) {
                        val stopAreaPosition = it.nextDeparture?.stopAreas?.getOrNull(0)?.stopArea?.position?.toModel()
                        if(MapTools.isInRadius(position,stopAreaPosition, DISTANCE_MAX_SHOW_FAV_DEPARTURES)) {
                            add(it)
                        }
                    } else {
                        (it.favoriteSchedule.data as? FavoriteNextDeparture)?.let{ nextDepartureData ->
                            val stopPointPosition = nextDepartureData.position?.toModel()
                            if(MapTools.isInRadius(position,stopPointPosition,DISTANCE_MAX_SHOW_FAV_DEPARTURES)) add(it)

                        }
                    }
                }
            }

        }.toList()
    }

    /**
     * Hands the filtered schedules to the closure on the main dispatcher.
     */
    private suspend fun updateListWithFavoriteDepartures(list: List<FavoriteSchedule>) =
        withContext(
            dispatcherProvider.main,
            HomeBottomSheetViewModelUpdateListWithFavoriteDeparturesClosure2(list, this)
        )

    /**
     * Fetches one schedule's next departure on io and then passes the result to the closure on the
     * main dispatcher.
     */
    fun getFavoriteNextDeparture(fav: FavoriteSchedule): Job {
        return viewModelScope.launch(dispatcherProvider.io) {
            val nextDeparture = favoriteNextDepartures(fav)
            withContext(
                dispatcherProvider.main,
                HomeBottomSheetViewModelGetFavoriteNextDepartureClosure1x1(this@HomeBottomSheetViewModel, nextDeparture)
            )
        }
    }

    /**
     * Although it is suspend, this only launches the load and returns its Job without waiting for
     * it.
     */
    suspend fun getFavoritesNextDepartures(favList: List<FavoriteSchedule>): Job {
        return viewModelScope.launch(
            dispatcherProvider.io,
            block = HomeBottomSheetViewModelGetFavoritesNextDeparturesClosure2(favList, this)
        )
    }

    /**
     * Fetches the line disruptions for the schedules on io and then applies them on the main
     * dispatcher through the closure.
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
            // The general disruptions are requested under the DISRUPTIONS_INFO key. An empty
            // result runs the HomeBottomSheetViewModelGetGeneralDisruptionsClosure2x1 update
            // instead of setting items.
            val result = disruptions("DISRUPTIONS_INFO")
            if (result.isNotEmpty())
                setDisruptionItems(result)
            else {
                updateHomeItemList(HomeBottomSheetViewModelGetGeneralDisruptionsClosure2x1)
            }
        }
    }

    /**
     * Loads the proposed ridesharing trips through viewModelScope.task, with request, success and
     * error closures.
     */
    private fun getProposedTrips() {
        viewModelScope.task {
            request(block = HomeBottomSheetViewModelGetProposedTripsClosure1x1(this@HomeBottomSheetViewModel))
            success(block = HomeBottomSheetViewModelGetProposedTripsClosure1x2(this@HomeBottomSheetViewModel))
            error(block = HomeBottomSheetViewModelGetProposedTripsClosure1x3())
        }
    }

    /**
     * Loads the user's active ridesharing journeys through viewModelScope.task and returns its
     * Job. This task has no error block.
     */
    private fun getRidesharingUserJourneys(): Job {
        return viewModelScope.task {
            request(block = HomeBottomSheetViewModelGetRidesharingUserJourneysClosure1x1(this@HomeBottomSheetViewModel))
            success(block = HomeBottomSheetViewModelGetRidesharingUserJourneysClosure1x2(this@HomeBottomSheetViewModel))
        }
    }

    private suspend fun getNetworkMaps() {
        Timber.i("Adding network maps shortcut")
        // A layout without tab names passes an empty list on.
        val tabsLayouts = appNetworkManager.network.layouts.networkMapsTabNames ?: emptyList()
        updateHomeItemList(HomeBottomSheetViewModelGetNetworkMapsClosure2(tabsLayouts))
    }

    /**
     * Each emission of the favourite places flow launches a separate io coroutine, which is not
     * cancelled by later emissions.
     */
    private fun setFavoritesItems(list: List<IFavoritePlace<Any>>): Job {
        return viewModelScope.launch(
            dispatcherProvider.io,
            block = HomeBottomSheetViewModelSetFavoritesItemsClosure(list, this)
        )
    }

    /**
     * Puts the header first and then one item per disruption. The old header and items are
     * replaced together, so repeated loads never stack up.
     */
    private suspend fun setDisruptionItems(disruptions: List<Disruption>) {
        val disruptionItems = disruptions
            .asSequence()
            .map<Disruption, HomeItem> { DisruptionHomeItem(it) }
            .toMutableList()

        disruptionItems.add(
            0,
            DisruptionHeader(R.string.home_transit_section_headlines)
        )
        updateHomeItemList { items ->
            items.removeAll { it is DisruptionHeader || it is DisruptionHomeItem }
            items.addAll(disruptionItems)
        }
    }

    /**
     * The card always holds its header plus a single ProposedTrip carrying the ad count and the
     * ads sorted by departure time. Ads leaving at 9:00 and at 7:30 give a count of 2 and the
     * order 7:30, 9:00. An empty ad list still yields two items, so the card shows.
     */
    suspend fun setTripsItems(ads: List<RidesharingAd>) {
        val tripsItems = mutableListOf<HomeItem>()
        tripsItems.add(
            0,
            ProposedTripsHeader(R.string.home_widget_proposed_ridesharing_trips)
        )
        val displayItems = ads.sortedWith(compareBy { it.departureTime })
        tripsItems.add(ProposedTrip(ads.size, displayItems))
        updateHomeItemList { items ->
            items.removeAll { it is ProposedTripsHeader || it is ProposedTrip }
            items.addAll(tripsItems)
        }
    }

    /**
     * Replaces all ActiveWeek items with the new ones. An empty list removes the card.
     */
    suspend fun setActiveTripsItems(userJourneys : List<ActiveWeek>) {
        val activeTripsItems = mutableListOf<HomeItem>()
        for(ride in userJourneys){
            activeTripsItems.add(ride)
        }
        updateHomeItemList { items ->
            items.removeAll { it is ActiveWeek }
            items.addAll(activeTripsItems)
        }
    }

    /**
     * Only proximities that are also HomeItems are kept. The header is always added, but it alone
     * is dropped at rebuild, so when nothing qualifies no card shows.
     */
    private suspend fun setProximityItems(proximityList: List<Proximity>) {
        val proximityItems = proximityList
            .asSequence()
            .filter { it is HomeItem }
            .map { it as HomeItem }
            .toMutableList()

        proximityItems.add(
            0, ProximityHeader(R.string.home_transit_section_proximity)
        )

        updateHomeItemList { items ->
            items.removeAll { it is ProximityHeader || it is Proximity }
            items.addAll(proximityItems)
        }
    }

    /**
     * The header is added only when there are journeys, so an empty list clears the card.
     */
    suspend fun setTodUserJourneyItems(journeys: List<UserJourneyTod>) {
        val userJourneysTodItems = mutableListOf<HomeItem>()
        if(journeys.isNotEmpty()) {
            userJourneysTodItems.add(
                0,
                UserJourneyTodHeader(R.string.home_widget_tod_trips_title)
            )
            userJourneysTodItems.addAll(journeys)
        }
        updateHomeItemList { items ->
            items.removeAll { it is UserJourneyTodHeader || it is UserJourneyTod }
            items.addAll(userJourneysTodItems)
        }
    }

    /**
     * Keeps the favourite line items that are HomeItems and puts the header first. A header alone
     * is not shown.
     */
    private suspend fun setFavoriteLineItems(fav: List<DisruptionsStatesFavLineDisruptionsAdapterItem>) {
        val favoriteLineItems = fav
            .asSequence()
            .filter { it is HomeItem }
            .map { it as HomeItem }
            .toMutableList()

        favoriteLineItems.add(
            0, FavoriteLineHeader(R.string.home_transit_section_disruptions)
        )

        updateHomeItemList { items ->
            items.removeAll { it is FavoriteLineHeader || it is DisruptionsStatesFavLineDisruptionsAdapterItem }
            items.addAll(favoriteLineItems)
        }
    }

    /**
     * The header is added even for an empty list, and the rebuild then hides that header-only
     * card.
     */
    suspend fun setFavoriteScheduleItems(fav: List<FavoriteSchedule>) {
        val favoriteScheduleItems = fav.toMutableList<HomeItem>()
        favoriteScheduleItems.add(
            0,
            FavoriteScheduleHeader(R.string.home_transit_section_schedules)
        )
        Timber.d("FavoriteScheduleItems : $favoriteScheduleItems")
        updateHomeItemList { items ->
            items.removeAll { it is FavoriteScheduleHeader || it is FavoriteSchedule }
            items.addAll(favoriteScheduleItems)
        }
    }

    /**
     * Swaps in the updated schedule at the position of the one with the same id. No match, for
     * example after a removal, leaves the list unchanged.
     */
    suspend fun setFavoriteScheduleNextDepartureItem(fav: FavoriteSchedule) {
        updateHomeItemList { items ->
            val index = items.indexOfFirst { it is FavoriteSchedule && it.id == fav.id }
            if (index != -1) items[index] = fav
        }
    }

    /**
     * Same replacement as for one schedule, applied to each schedule in turn within a single list
     * update.
     */
    suspend fun setFavoriteScheduleNextDepartureItems(favList: List<FavoriteSchedule>) {
        updateHomeItemList { items ->
            favList.forEach { fav ->
                val index = items.indexOfFirst { it is FavoriteSchedule && it.id == fav.id }
                if (index != -1) items[index] = fav
            }
        }
    }

    /**
     * Each FavoriteSchedule whose line id matches a line in favLines is replaced by a copy
     * carrying that line. Replacing by index keeps the size, so the iteration continues safely.
     */
    suspend fun setDisruptionNextDepartureItem(favLines: List<Line?>) {
        updateHomeItemList { items ->
            items.forEachIndexed { index, item ->
                if (item is FavoriteSchedule) {
                    favLines.firstOrNull { it?.id == item.line?.id }?.let { line ->
                        items[index] = item.copy(line = line)
                    }
                }
            }
        }
    }

    /**
     * With a step, the guiding header and a journey card are shown, the card built from the step's
     * duration with all margins and corners and a stroked background. They replace any earlier
     * guiding items. Without a step, the guiding items are removed.
     */
    private suspend fun setGuidingRoadMapItems(currentStep: Step?) {
        currentStep?.let {
            val guidingRoadMapItems = mutableListOf(
                OngoingGuidingItemHeader(R.string.home_booking_ongoing_title),
                GuidingRoadMapJourney(
                    it.duration,
                    HomeItem.CardOptions(
                        true,
                        true,
                        true,
                        true,
                        hasTopCorners = true,
                        hasBottomCorners = true,
                        background = R.drawable.around_me_card_view_cornered_stroke,
                        strokeColor = ColorResource(R.color.guiding_around_me_color)
                    )
                )
            )
            updateHomeItemList { items ->
                items.removeAll { item -> item is OngoingGuidingItemHeader || item is GuidingRoadMapJourney }
                items.addAll(guidingRoadMapItems)
            }
        } ?: updateHomeItemList { items ->
            items.removeAll { it is OngoingGuidingItemHeader || it is GuidingRoadMapJourney }
        }
    }

    /**
     * Moves the image decoration to the first header. The first header still flagged loses it,
     * then the first header of the list gains it. If panel order puts header B before header A,
     * which had the decoration, A is cleared and B is set.
     */
    private fun setCardOptions(items: MutableList<HomeItem>) {

        items.firstOrNull { it is HomeItem.Header && it.hasImageDecoration }
            ?.let { (it as HomeItem.Header).hasImageDecoration = false }

        items.firstOrNull { it is HomeItem.Header }
            ?.let { (it as HomeItem.Header).hasImageDecoration = true }

        // Neighbours are looked up by index, and a missing neighbour at either end counts as an
        // item of another kind.
        items.forEachIndexed { index, current ->

            val previous = items.getOrNull(index - 1)
            val next = items.getOrNull(index + 1)

            when (current) {
                is Info -> {
                    // Consecutive Info items form one visual card: only the first item of a run
                    // gets the top margin and top corners, and only the last gets the bottom margin
                    // and bottom corners. A single Info item gets all four.
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            hasBottomMargin = next !is Info,
                            hasTopMargin = previous !is Info,
                            hasLeftMargin = true,
                            hasRightMargin = true,
                            hasTopCorners = previous !is Info,
                            hasBottomCorners = next !is Info,
                        )
                    )
                }

                is UserJourneyTod -> {
                    // Standalone card types get CardOptions.All.
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is Journey -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is JourneyV2 -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is UnsetFavorite -> {
                    // Favorite, UnsetFavorite and Recent join into one card group. A Recent that
                    // follows counts as a continuation, so the last favorite before a Recent item
                    // gets no closing margin or corners.
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            hasBottomMargin = next !is Favorite && next !is Recent && next !is UnsetFavorite,
                            hasTopMargin = previous !is UnsetFavorite && previous !is Favorite,
                            hasLeftMargin = true,
                            hasRightMargin = true,
                            hasTopCorners = previous !is UnsetFavorite && previous !is Favorite,
                            hasBottomCorners = next !is Favorite && next !is Recent && next !is UnsetFavorite
                        )
                    )
                }

                is Favorite -> {
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            hasBottomMargin = next !is Favorite && next !is Recent && next !is UnsetFavorite,
                            hasTopMargin = previous !is Favorite && previous !is UnsetFavorite,
                            hasLeftMargin = true,
                            hasRightMargin = true,
                            hasTopCorners = previous !is Favorite && previous !is UnsetFavorite,
                            hasBottomCorners = next !is Favorite && next !is Recent && next !is UnsetFavorite
                        )
                    )
                }

                is Recent -> {
                    // A Recent that follows any favourite item joins its card with no top margin
                    // or corners. It closes the card unless another Recent or a Favorite follows.
                    // For Favorite, Favorite, Recent, only the first Favorite is open at the top
                    // and only the Recent is closed at the bottom.
                    items[index] = current.copy(
                        cardOptions = HomeItem.CardOptions(
                            hasBottomMargin = next !is Recent && next !is Favorite,
                            hasTopMargin = previous !is Recent && previous !is Favorite && previous !is UnsetFavorite,
                            hasLeftMargin = true,
                            hasRightMargin = true,
                            hasTopCorners = previous !is Favorite && previous !is Recent && previous !is UnsetFavorite,
                            hasBottomCorners = next !is Recent && next !is Favorite
                        )
                    )
                }

                is FavoriteSchedule -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }

                is NetworkMapsShortcut -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }
                is DisruptionHomeItem -> {
                    items[index] = current.copy(cardOptions = HomeItem.CardOptions.All())
                }
                else -> delegates.forEach { dele -> dele.setCustomCardOptions(items, index,previous,next)}
            }
        }
    }
}

/** Removes the first element matching [predicate], if any, and returns it. */
private inline fun <T> MutableList<T>.removeFirstOrNull(predicate: (T) -> Boolean): T? {
    val index = indexOfFirst(predicate)
    return if (index >= 0) removeAt(index) else null
}

/**
 * Favourite schedules are matched by id alone.
 */
private fun HomeItem.isFavoriteScheduleSame(item: FavoriteSchedule): Boolean = this is FavoriteSchedule && id == item.id

/**
 * Saved journeys are matched by uuid alone.
 */
private fun HomeItem.isFavoriteJourneySame(journey: Journey): Boolean = this is Journey && uuid == journey.uuid

/**
 * V2 journeys are matched by uuid and type, so a favourite and a recent copy of the same journey
 * stay distinct.
 */
private fun HomeItem.isJourneySame(journey: JourneyV2): Boolean = this is JourneyV2 && uuid == journey.uuid && type == journey.type
