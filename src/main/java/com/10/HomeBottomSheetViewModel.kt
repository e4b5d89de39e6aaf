package com.`10`

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.calberio.core.feature.home.HomeItem
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.util.AccessibilityHelper
import com.calberio.core.util.hasFeature
import com.calberio.core.util.features.Search
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.utilities.option.Option
import com.calberio.feature.interop.maaspro.GetRealmLogoSetUseCase
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.model.core.data.layouts.HomePanels
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.feature.auth.UserRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.favorites.HandleFavoriteScheduleClickUseCase
import com.`is`.android.domain.lines.LineManager
import com.`is`.android.domain.usecases.GetActiveWeekUseCase
import com.`is`.android.domain.usecases.GetFavoriteDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.GetFavoriteLinesDisruptionsUseCase
import com.`is`.android.domain.usecases.GetFavoriteNextDepartureUseCase
import com.`is`.android.domain.usecases.GetGeneralDisruptionUseCase
import com.`is`.android.domain.usecases.GetProximityUseCase
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import com.`is`.android.domain.usecases.GetRidesharingAdsUseCase
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.domain.usecases.favoritejourney.GetFavoriteJourneysLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.DeleteRecentJourneyLocalUseCase
import com.`is`.android.domain.usecases.recentjourney.GetRecentJourneysLocalUseCase
import com.`is`.android.domain.usecases.tod.GetHomeTodUserJourneysUseCase
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.views.guiding.geofencing.GuidingManager
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
    private val searchHistory: GetSearchHistoryUseCase,
    private val deleteSearchHistory: DeleteSearchHistoryUseCase,
    private val getFavoriteJourneys: GetFavoriteJourneysLocalUseCase,
    private val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    private val deleteRecentJourney: DeleteRecentJourneyLocalUseCase,
    private val getRecentJourneys: GetRecentJourneysLocalUseCase,
    private val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    private val applicationContext: Context,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val delegates: List<HomeItemDelegate>,
    private val workManager: WorkManager,
) : ViewModel(), KoinComponent {

    private var favoriteNextDepartureJob: Job? = null
    private var favoritePlaces: List<IFavoritePlace<Any>>? = null
    private var guidingStepIndex: LiveData<Int>? = null
    private var guidingStepIndexObserver: Observer<Int>? = null

    private val location: FusedLocationClient by inject()
    private val accessibilityHelper: AccessibilityHelper by inject()
    private val favoriteDisruptions: GetFavoriteDisruptionsUseCase by inject()
    private val proximities: GetProximityUseCase by inject()
    private val favoriteNextDepartures: GetFavoriteNextDepartureUseCase by inject()
    private val favoriteLinesDisruption: GetFavoriteLinesDisruptionsUseCase by inject()
    private val disruptions: GetGeneralDisruptionUseCase by inject()
    private val todUserJourneys: GetHomeTodUserJourneysUseCase by inject()
    private val todLiveUserJourney: GetTodLiveUserJourneysUseCase by inject()
    private val hasJourneyTrafficAlertingUseCase: GetFavoriteJourneyTrafficAlertingUseCase by inject()
    private val appNetworkManager: AppNetworkManager by inject()
    private val lineManager: LineManager by inject()
    private val favoriteManager: FavoritesManagerImpl by inject()
    private val favoriteRepository: FavoriteRepository by inject()
    private val guidingManager: GuidingManager by inject()
    private val userRepository: UserRepository by inject()
    private val ridesharingAdsUseCase: GetRidesharingAdsUseCase by inject()
    private val activeWeekUseCase: GetActiveWeekUseCase by inject()

    private val parentJob: CompletableJob = Job()

    /**
     * Builds the ordered list of home card types; the order of the checks below is the display
     * order, so moving a check moves its card.
     */
    private suspend fun initCardTypes() {
        val currentNetwork = appNetworkManager.getCurrentAppNetwork()

        val contents = mutableListOf<Int>()

        // History comes first so, when present, it sits at the top of the list.
        if (searchHistory.hasResult()) contents += HomeBottomSheetItemType.SEARCH_HISTORY
        val _hasNewSearch = hasNewSearch
        // The feature lookup is lazy, so the context is queried only on the first selection.
        if (_hasNewSearch) contents += HomeBottomSheetItemType.SEARCH_BUTTON

        // Adding Favorites cards in settings can be added suggested journeys
        if (userRepository.hasFavorites()
            || currentNetwork?.isSuggestedRouteAvailable == true
        ) contents += HomeBottomSheetItemType.ADD_TOD

        if (getFavoriteJourneys.hasResult()) contents += HomeBottomSheetItemType.SAVED_JOURNEYS

        // The flag is read once into a local so every alerting-dependent card below sees the same
        // value even if the field changes while the suspend calls run.
        val _requestedJourneyAlerting = requestedJourneyAlerting

        if (_requestedJourneyAlerting && hasJourneyTrafficAlertingUseCase.hasResult())
            contents += HomeBottomSheetItemType.FAV_JOURNEYS_ALERTING

        // The bike card also appears for a ridesharing ad when the network hides the realtime bike
        // panel, and with no current network.
        if (currentNetwork?.isRealtimeBikePanelVisible == true || ridesharingAdsUseCase.isActive())
            contents += HomeBottomSheetItemType.BIKE_NETWORKS

        // Needs either suggestion flag on the network plus alerting and at least one on-demand
        // user journey; a null network counts as both flags off.
        if ((currentNetwork?.isAutomaticSuggestionVisible == true
                    || currentNetwork?.isSuggestedRouteVisible == true)
            && (_requestedJourneyAlerting && todUserJourneys.hasResult())
        ) contents += HomeBottomSheetItemType.FAV_DEPARTURES

        if (_requestedJourneyAlerting && favoriteLinesDisruption.hasResult())
            contents += HomeBottomSheetItemType.FAV_DISRUPTION

        // Uses the same network gate as FAV_DEPARTURES but checks live on-demand journeys, so the
        // two cards can appear independently.
        if ((currentNetwork?.isAutomaticSuggestionVisible == true
                    || currentNetwork?.isSuggestedRouteVisible == true)
            && (_requestedJourneyAlerting && todLiveUserJourney.hasResult())
        ) contents += HomeBottomSheetItemType.ONGOING_JOURNEY_DISRUPTION

        // The favorite-disruption check adds the FAV_LINES type, while the favorite-lines check
        // above adds FAV_DISRUPTION; each card stays tied to its own use case.
        if (_requestedJourneyAlerting && favoriteDisruptions.hasResult())
            contents += HomeBottomSheetItemType.FAV_LINES

        if (getRecentJourneys.hasResult()) contents += HomeBottomSheetItemType.RECENT_JOURNEY

        // Requires both the network flag and the current date to fall in the active week.
        if (currentNetwork?.isActiveWeekPanelVisible == true && activeWeekUseCase.isWithinActiveWeek()) contents += HomeBottomSheetItemType.ACTIVE_WEEK

        // The rail disruption card needs the network panel flag, alerting and a non-empty general
        // disruption result.
        if (
            currentNetwork?.isRealtimeRailsPanelVisible == true
            && _requestedJourneyAlerting
            && disruptions.hasResult()
        ) contents += HomeBottomSheetItemType.DISRUPTION

        // Shown only when automatic suggestion is on and suggested routes are explicitly off; a
        // null isSuggestedRouteVisible fails the == false test, so the card is skipped.
        if (
            currentNetwork?.isAutomaticSuggestionVisible == true
            && currentNetwork.isSuggestedRouteVisible == false
            && todUserJourneys.hasResult()
        ) contents += HomeBottomSheetItemType.AUTOMATIC_SUGGESTION

        // The list is replaced as a whole with setValue, so this assignment depends on the
        // dispatcher it runs on being the main thread; from a background thread LiveData rejects
        // setValue and postValue would be needed.
        _bottomSheetList.value = contents.map(::HomeItem)
    }

    /** Whether the new search feature is enabled */
    private val hasNewSearch: Boolean by lazy { applicationContext.hasFeature(Search) }

    /**
     * This stays false unless it is changed elsewhere, so on the first selection no
     * alerting-dependent card (journey alerting, departures, disruptions, ongoing journey,
     * favorite lines, rail disruption) can appear.
     */
    private var requestedJourneyAlerting: Boolean = false
    private var homeItems = listOf<HomeItem>()

    /**
     * Starts with an empty list so observers get a value before the first selection completes.
     */
    private val _bottomSheetList = MutableLiveData<List<HomeItem>>(listOf())

    /** The LiveData holding the home cards */
    val bottomSheetList: LiveData<List<HomeItem>>
        get() = _bottomSheetList

    private var homePanelOrderItems: List<HomePanels>? = null

    private val _bottomBarNotification = MutableLiveData<Event<Pair<Int, Int>>>()

    private val _journeyTarget = MutableLiveData<Event<Option<Pair<String, Bundle>>>>()

    init {
        // Card selection runs off the main thread on the computation dispatcher; it is launched in
        // viewModelScope, so it is cancelled when the ViewModel is cleared and an unfinished
        // selection never publishes.
        viewModelScope.launch(dispatcherProvider.computation) {
            initCardTypes()
        }
    }

    /**
     * Swallows every exception in coroutines that use it, so a failed favorite add neither crashes
     * nor reports.
     */
    private val addFavoriteExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    companion object {
        /**
         * Assuming metres, a 1000 limit means 1 km.
         */
        const val DISTANCE_MAX_SHOW_FAV_DEPARTURES = 1000
        const val MAX_NUMBER_OF_FAVORITES = 5
    }
}
