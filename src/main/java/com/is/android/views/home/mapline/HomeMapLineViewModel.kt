/*
 * Loads line destinations and real-time vehicle journeys from the repository and publishes them
 * through read-only LiveData, each with its own failure stream. A failure is sent as a pair of an
 * optional string resource id and an optional repository message, so the view can show either one
 * or both. Creating the view model starts the destination load and a line refresh, while journeys
 * load only when asked for.
 */
package com.`is`.android.views.home.mapline

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.instantbase.model.Destination
import com.calberio.instantbase.model.line.Line
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeMapLineViewModel(
    context: Context,
    val repository: HomeMapLineRepository,
) : ViewModel() {
    /**
     * The first element is a string resource id and the second is the repository's message, and
     * either one may be null.
     */
    private val _failureDestination = MutableLiveData<Event<Pair<Int?, String?>>>()
    val failureDestination: LiveData<Event<Pair<Int?, String?>>> get() = _failureDestination
    private val _destination = MutableLiveData<List<Destination>>()
    val destination: LiveData<List<Destination>> get() = _destination

    private val _failureJourneyDestination = MutableLiveData<Event<Pair<Int?, String?>>>()
    val failureJourneyDestination: LiveData<Event<Pair<Int?, String?>>> get() = _failureJourneyDestination
    private val _journeyDestination = MutableLiveData<List<Line>>()
    val journeyDestination: LiveData<List<Line>> get() = _journeyDestination

    /**
     * The two calls are separate coroutines, so the line refresh does not wait for the
     * destinations.
     */
    init {
        getDestinations()
        viewModelScope.launch {
            Contents.get().lineManager.callLines(context, "PT_SCHEDULES_LINES_V1", null)
        }
    }

    fun getDestinations(): Job = viewModelScope.launch {
        // The old list is cleared before the call, so observers see an empty list while it loads
        // and after a failure.
        _destination.postValue(emptyList())
        when (val result = repository.getDestinations()) {
            is HomeMapLineRepository.Result.SUCCESS -> {
                // If the data is not a List, null is posted instead of an error being thrown.
                _destination.postValue(result.data as? List<Destination>)
            }
            is HomeMapLineRepository.Result.FAILURE -> {
                // A null code selects the try-again text and any code selects the plain text, with
                // the message passed along in both cases.
                if (result.code == null) {
                    _failureDestination.postValue(
                        Event(
                            Pair(
                                R.string.map_line_no_line_available_try_again,
                                result.message
                            )
                        )
                    )
                } else {
                    _failureDestination.postValue(
                        Event(
                            Pair(
                                R.string.map_line_no_line_available,
                                result.message
                            )
                        )
                    )
                }
            }
        }
    }

    fun getRealTimeVehiculeJourneys(): Job = viewModelScope.launch {
        // Unlike getDestinations, this method assigns values directly on viewModelScope's main
        // dispatcher and keeps the previous list until a success replaces it.
        when (val result = repository.getRealTimeVehiculeJourneys()) {
            is HomeMapLineRepository.Result.SUCCESS -> _journeyDestination.value = result.data as? List<Line>
            is HomeMapLineRepository.Result.FAILURE -> if (result.message == null) {
                _failureJourneyDestination.value = Event(
                    Pair(
                        R.string.map_line_get_line_error,
                        null
                    )
                )
            } else {
                _failureJourneyDestination.value = Event(
                    Pair(null, result.message)
                )
            }
        }
    }

}
