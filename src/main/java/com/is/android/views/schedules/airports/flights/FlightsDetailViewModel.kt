/*
 * Holds the flight schedules of one airport and the departure or arrival mode chosen on the
 * screen. getSchedulesFor must run first, because it stores the airport id that refreshSchedules
 * reuses; refreshing earlier throws, since the field is lateinit. Each load runs on the IO
 * dispatcher and posts loading start and end as one-shot Events. It then switches to the main
 * dispatcher to publish both lists together, or to fire an error event. Exceptions thrown during a
 * load go to the exception handler, which also fires the error event. Button taps publish a new
 * FlightMode only when the selected index changes.
 */
package com.`is`.android.views.schedules.airports.flights

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.`is`.android.data.schedules.model.FlightSchedule
import com.`is`.android.domain.usecases.GetFlightSchedulesUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FlightsDetailViewModel(
    private val flightSchedules: GetFlightSchedulesUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    private lateinit var airportId: String
    /**
     * Starts at 0, which matches the DEPARTURE default, so tapping the first button before any
     * other emits nothing.
     */
    private var lastIndex: Int = 0

    private val _selectedMode = MutableLiveData<Event<FlightMode>>()
    val selectedMode: LiveData<Event<FlightMode>>
        get() = _selectedMode

    private val _departuresList = MutableLiveData<List<FlightSchedule.Departure>>()
    val departuresList: LiveData<List<FlightSchedule.Departure>>
        get() = _departuresList

    private val _arrivalsList = MutableLiveData<List<FlightSchedule.Arrival>>()
    val arrivalsList: LiveData<List<FlightSchedule.Arrival>>
        get() = _arrivalsList

    private val _onLoading = MutableLiveData<Event<Boolean>>()
    val onLoading: LiveData<Event<Boolean>>
        get() = _onLoading

    /**
     * Fires both for a Result.Error and for an exception thrown while loading.
     */
    private val _onError = MutableLiveData<Event<Unit>>()
    val onError: LiveData<Event<Unit>>
        get() = _onError

    /**
     * ExceptionHandler for flights call
     */
    private val flightsExceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.w(exception)
        // may run on a background thread
        _onError.postValue(Event(Unit))
    }

    /**
     * Get all flights schedules for the given [airportId] and fill [departuresList] and [arrivalsList]
     */
    fun getSchedulesFor(airportId: String) {
        // Stored before loading so that refreshSchedules can repeat the same request later.
        this.airportId = airportId
        callSchedulesInternal(airportId)
    }

    /**
     * Refresh shown schedules
     */
    fun refreshSchedules() {
        callSchedulesInternal(airportId)
    }

    /**
     * Call the webservice on IO dispatcher, handle the error and fill departure|arrival list on UI Dispatcher
     */
    private fun callSchedulesInternal(airportId: String) =
        viewModelScope.launch(dispatcherProvider.io + flightsExceptionHandler) {
            // postValue is used because this runs on the IO thread, where setValue is not allowed.
            _onLoading.postValue(Event(true))

            val result = flightSchedules(airportId)

            // If flightSchedules throws, this line is skipped and only the handler's error event
            // is posted.
            _onLoading.postValue(Event(false))
            // The lists and the error event are set with setValue here, which requires the main
            // thread.
            withContext(dispatcherProvider.main) {
                when (result) {
                    is Result.Success -> {
                        _departuresList.value = result.data.departures
                        _arrivalsList.value = result.data.arrivals
                    }
                    is Result.Error -> _onError.value = Event(Unit)
                }
            }
        }

    /**
     * Change the flights mode
     */
    fun changeFlightsMode(index: Int, view: View) {
        (view as? MaterialButton)?.isChecked = true

        // Tapping the current button again only keeps it checked and publishes no new mode event.
        if (lastIndex == index) {
            return
        }

        lastIndex = index
        // Index 1 means arrivals, and any other index, for example 0 or 2, means departures.
        _selectedMode.value = Event(if (index == 1) FlightMode.ARRIVAL else FlightMode.DEPARTURE)
    }

    /**
     * Return the current mode displayed
     */
    val currentFlightMode: FlightMode get() = selectedMode.value?.peekContent() ?: FlightMode.DEPARTURE

}
