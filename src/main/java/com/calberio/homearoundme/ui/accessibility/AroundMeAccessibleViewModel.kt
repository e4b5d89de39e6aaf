/*
 * Finds stop areas near the device's last known or network position and builds one accessible list
 * item per stop area with its next departures. Construction starts the load at once: the proximity
 * request runs first, and its result feeds one schedule request per stop area. The schedule
 * requests run one after another on the IO dispatcher and fill a shared buffer, which is then
 * published with the loading flag cleared. If the proximity request fails, a one-shot empty-area
 * event is emitted instead.
 */
package com.calberio.homearoundme.ui.accessibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.core.util.coroutines.task
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.domain.GetFilteredStopAreaUseCase
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea
import com.`is`.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent

import java.io.IOException

class AroundMeAccessibleViewModel(
        private val getItems: GetFilteredStopAreaUseCase,
        private val locationClient: FusedLocationClient
) : ViewModel(), KoinComponent {

    companion object {
        /**
         * Radius passed to the use case together with the position.
         */
        const val MAX_DISTANCE = 30
    }

    private val _stopAreas = MutableLiveData<List<AroundMeAccessibleItem>>()
    val stopAreas: LiveData<List<AroundMeAccessibleItem>> get() = _stopAreas

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Wrapped in Event so each failure is signalled once to an observer.
     */
    val _emptyArea = MutableLiveData<Event<Unit>>()
    val emptyArea: LiveData<Event<Unit>> get() = _emptyArea

    /**
     * Working buffer filled by loadSchedulesFromAPI and then published as stopAreas.
     */
    private var stopAreaList: MutableList<AroundMeAccessibleItem> = mutableListOf()

    private val nextDepartureAdapterItemFactory = NextDepartureAdapterItemFactory()

    init {
        getProximity()
    }

    private fun getProximity() {
        // Set before the request starts, so observers see loading from construction onward.
        _loading.value = true
        viewModelScope.task<List<StopArea>> {
            request { getItems(locationClient.getLastPositionInBoundsOrNetworkPosition(), MAX_DISTANCE) }
            success { getNextDepartures(it) }
            error {
                _emptyArea.value = Event(Unit)
            }
        }
    }

    internal fun getNextDepartures(list: List<StopArea>) {
        viewModelScope.launch {
            // A new list for each run keeps earlier results from being appended to.
            stopAreaList = mutableListOf()
            // execute() blocks the thread, so all requests stay off the main thread; items keep
            // the input order.
            withContext(Dispatchers.IO) {
                list.forEach {
                    try {
                        loadSchedulesFromAPI(it)
                    } catch (e: IOException) {
                        // The stop area is skipped when its request cannot complete.
                    }
                }
            }
            // Runs after withContext returns, back on the launching context, once every stop area
            // has been tried.
            _loading.value = false
            _stopAreas.postValue(stopAreaList)
        }
    }

    internal fun loadSchedulesFromAPI(stopArea: StopArea) {
        val id = Contents.get().network.id
        val response = Contents.get().getInstantServicev3().getSchedules(id, stopArea.id, null, null, null).execute()
        val nextDeparture = response.body()
        // An unsuccessful or empty response adds nothing, so that stop area is left out.
        if (response.isSuccessful && nextDeparture?.stopAreas != null && nextDeparture.stopAreas.size > 0) {
            // Departures come from the first returned stop area only, while the whole returned
            // list is kept on the item.
            val departures = nextDepartureAdapterItemFactory.getAdapterItems(nextDeparture.stopAreas[0] as SchedulesStopArea, true)
            stopAreaList.add(AroundMeAccessibleItem.StopArea(stopArea, departures, nextDeparture.stopAreas))
        }
    }
}
