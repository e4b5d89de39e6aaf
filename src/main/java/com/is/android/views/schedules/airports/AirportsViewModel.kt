/*
 * Holds the airport list, a loading flag and an error signal for observers. It loads airports once
 * on creation, using cached data, and again without the cache whenever refreshAirports is called.
 * Each load posts a loading event and then calls the use case. The result goes to setAirports and
 * a failure goes to setError, and both of these clear the loading flag before they publish.
 */
package com.`is`.android.views.schedules.airports

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.`is`.android.data.schedules.model.Airport
import com.`is`.android.domain.usecases.GetAirportsUseCase
import kotlinx.coroutines.Job

@MainThread
class AirportsViewModel(private val airports: GetAirportsUseCase) : ViewModel() {

    private val _airportList = MutableLiveData<List<Airport>>()
    private val _onLoading = MutableLiveData<Event<Boolean>>()
    private val _onError = MutableLiveData<Event<Unit>>()

    init {
        callAirportsInternal(cachedData = true)
    }

    val airportList: LiveData<List<Airport>>
        get() = _airportList

    val onLoading: LiveData<Event<Boolean>>
        get() = _onLoading

    val onError: LiveData<Event<Unit>>
        get() = _onError

    fun refreshAirports(): Job = callAirportsInternal(cachedData = false)

    /**
     * The Job is returned so that callers can wait for or cancel a load, and cachedData is passed
     * unchanged to the use case.
     */
    private fun callAirportsInternal(cachedData: Boolean): Job = viewModelScope.task<List<Airport>> {
        _onLoading.postValue(Event(true))
        request { airports(cachedData) }
        success { setAirports(it) }
        error { setError() }
    }

    @MainThread
    internal fun setAirports(airports: List<Airport>) {
        _onLoading.value = Event(false)
        _airportList.value = airports
    }

    @MainThread
    internal fun setError() {
        _onLoading.value = (Event(false))
        _onError.value = (Event(Unit))
    }
}
