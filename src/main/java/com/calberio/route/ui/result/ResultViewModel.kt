/*
 * Loads journeys for one itinerary type and turns each loading, success or error result into
 * LiveData that a results screen observes: the journey list, set metadata, a loading flag, an
 * icon-and-message error pair and error or navigation events. The journey flow starts once, in the
 * initializer, and stops when viewModelScope is cancelled. Opening a roadmap or an ad detail runs
 * the same use case on demand, and each outcome is posted to its own LiveData. When a request
 * finds no routes, the fallback message depends on how many itinerary tabs the network layout
 * defines.
 */
package com.calberio.route.ui.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.RouteTabs
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.journey.data.model.RoadmapJourneyItem
import com.calberio.route.data.journey.model.JourneyItem
import com.calberio.route.data.journey.model.JourneySetMetadata
import com.calberio.route.domain.GetJourneyUseCase
import com.calberio.route.domain.StartRoadMapUseCase
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("UNCHECKED_CAST")
class ResultViewModel(
    val tagManager: SDKTagManager,
    private var itineraryType: RouteTabs.Itinerary,
    private val appNetworkManager: AppNetworkManager,
) : ViewModel(), KoinComponent {

    /**
     * Both use cases come from Koin lazily, so they are resolved on first use rather than passed
     * to the constructor.
     */
    private val getJourneys: GetJourneyUseCase by inject()
    private val startRoadMapUseCase: StartRoadMapUseCase by inject()

    private val _list: MutableLiveData<List<JourneyItem>> = MutableLiveData()

    private val _journeyMetadata: MutableLiveData<JourneySetMetadata> = MutableLiveData(null)

    private val _startRoadMap: MutableLiveData<Event<RoadmapJourneyItem>> = MutableLiveData()

    private val _startAdDetails: MutableLiveData<Event<RoadmapJourneyItem>> = MutableLiveData()

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    private val _errorHappened: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Only the network-error branch sets this, always to true.
     */
    var showRefreshButton = MutableLiveData<Event<Boolean>>()

    /**
     * The first value is a drawable resource id for the error illustration, and the second is the
     * text shown with it.
     */
    private val _errorEvent = MutableLiveData<Pair<Int?, StringResource>>()

    init {
        // The first flowOn moves the use case's upstream work to IO. The second flowOn keeps
        // onEach on Main, which lets the handler write LiveData through .value.
        getJourneys(itineraryType.name)
            .flowOn(Dispatchers.IO)
            .onEach { resource ->
                when (resource) {
                    is Result.Success -> {
                        val data = resource.data
                        _isLoading.value = false
                        // Only Route items count towards the minimum duration, so JourneyError and
                        // other items never make a success look non-empty.
                        val journeys = data.journeyItems.filterIsInstance<JourneyItem.Result.Route>()
                        val sectionErrors = data.sectionErrors
                        val journeysMinDuration = journeys.minByOrNull { it.totalTime }?.totalTime
                        // No route found, or the server reported section errors
                        if (!(journeysMinDuration != null && sectionErrors.isNullOrEmpty())) {
                            // A server section message takes priority. For example, with routes of
                            // 30 and 45 minutes and one section error "X", the screen still shows
                            // "X", because the condition above also fails when any section error
                            // exists.
                            sectionErrors.firstOrNull()?.message?.let {
                                _errorEvent.value = com.calberio.route.R.drawable.ic_no_result to StringResource(it)
                            } ?: run {
                                _errorEvent.value = com.calberio.route.R.drawable.ic_no_result to journeysEmptyMessage()
                            }
                            // The no-results analytics event is only sent for transport, bike and
                            // ridesharing. Other itinerary types send nothing.
                            when (itineraryType) {
                                RouteTabs.Itinerary.TRANSPORT -> tagManager.track(Events.TRIP_NO_RESULTS_TC.value) { mixpanel {} }
                                RouteTabs.Itinerary.BIKE -> tagManager.track(Events.TRIP_NO_RESULTS_BIKE.value) { mixpanel {} }
                                RouteTabs.Itinerary.RIDESHARING -> tagManager.track(Events.TRIP_NO_RESULTS_RIDESHARING.value) { mixpanel {} }
                                else -> {}
                            }
                        }

                        // Metadata is published on every success, including those with no routes.
                        _journeyMetadata.value = data.metadata
                        val journeyError = data.journeyItems.filterIsInstance<JourneyItem.Result.JourneyError>()
                        // The list is emptied and the error event fired only when there is neither
                        // a route nor a JourneyError item. With zero routes but one JourneyError,
                        // the list still receives all items so that the error row can render.
                        if (journeysMinDuration == null && journeyError.isEmpty()) {
                            _list.value = emptyList()
                            _errorHappened.value = Event(Unit)
                        } else {
                            _list.value = data.journeyItems
                        }
                    }

                    is Result.Error -> {
                        _isLoading.value = false
                        _list.value = emptyList()
                        // A network failure gets its own icon and message and also offers a
                        // refresh. Any other exception falls back to the no-journeys message.
                        if (resource.exception is NetworkCallException) {
                            _errorEvent.value =
                                com.calberio.route.R.drawable.ic_no_connection to
                                    StringResource(com.calberio.route.R.string.error_network_not_connected)
                            showRefreshButton.value = Event(true)
                        } else {
                            _errorEvent.value = com.calberio.route.R.drawable.ic_no_result to journeysEmptyMessage()
                        }
                        _errorHappened.value = Event(Unit)
                    }

                    // A null emission is treated as the loading state.
                    null -> _isLoading.value = true
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    fun getList(): LiveData<List<JourneyItem>> {
        return _list
    }

    fun getJourneyMetadata(): LiveData<JourneySetMetadata> {
        return _journeyMetadata
    }

    /**
     * This runs on IO, so results are sent with postValue instead of .value. A null from the use
     * case is reported as a generic error.
     */
    fun seeRoadMap(id: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            startRoadMapUseCase(itineraryType.name, id)?.let {
                Timber.d(it.toString())
                _startRoadMap.postValue(Event(it))
            } ?: run {
                _errorEvent.postValue(com.calberio.route.R.drawable.ic_no_result to StringResource(com.calberio.route.R.string.error_generic))
            }
        }
    }

    /**
     * This calls the same use case with the same arguments as seeRoadMap and differs only in which
     * LiveData receives the item.
     */
    fun seeAdDetails(id: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            startRoadMapUseCase(itineraryType.name, id)?.let {
                Timber.d(it.toString())
                _startAdDetails.postValue(Event(it))
            } ?: run {
                _errorEvent.postValue(com.calberio.route.R.drawable.ic_no_result to StringResource(com.calberio.route.R.string.error_generic))
            }
        }
    }

    fun getStartRoadMap(): LiveData<Event<RoadmapJourneyItem>> {
        return _startRoadMap
    }

    fun getStartAdDetails(): LiveData<Event<RoadmapJourneyItem>> {
        return _startAdDetails
    }

    fun isLoading(): LiveData<Boolean> {
        return _isLoading
    }

    fun getErrorHappened(): LiveData<Event<Unit>> {
        return _errorHappened
    }

    fun getErrorEvent(): LiveData<Pair<Int?, StringResource>> {
        return _errorEvent
    }

    /**
     * The message is chosen by the number of itinerary tabs in the network layout: zero gives the
     * empty-tabs text, exactly one gives the text without filter hints, and two or more give the
     * general no-journeys text.
     */
    private fun journeysEmptyMessage(): StringResource {
        return when {
            appNetworkManager.network.layouts.itineraryTabs.isEmpty() -> StringResource(
                com.calberio.route.R.string.itinerary_tabs_empty,
            )
            appNetworkManager.network.layouts.itineraryTabs.size == 1 -> {
                StringResource(com.calberio.route.R.string.trip_results_no_journeys_no_filters_text)
            }
            else -> {
                StringResource(com.calberio.route.R.string.trip_results_no_journeys_text)
            }
        }
    }
}
