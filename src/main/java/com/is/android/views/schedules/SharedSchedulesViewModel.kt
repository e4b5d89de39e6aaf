/*
 * Holds the line, stop point and directions that schedule screens share. It fetches a stop point's
 * directions on the IO dispatcher and publishes them on the main thread, either as a direction
 * list or as an error. Each outcome goes to its own LiveData. Clearing the model cancels any fetch
 * still running.
 */
package com.`is`.android.views.schedules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.calberio.instantbase.model.stop.StopPoint
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.data.schedules.ScheduleRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SharedSchedulesViewModel(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val scheduleRepository: ScheduleRepository,
    val sdkTagManager: SDKTagManager
) : ViewModel() {
    /**
     * line, stopPoint, scheduleDirections and the position are plain fields that callers set and
     * read, with no LiveData behind them.
     */
    var line: Line? = null
    var stopPoint: StopPoint? = null
    var scheduleDirections: List<ScheduleDirection>? = null
    var scheduleDirectionsPosition =0

    private val parentJob = Job()
    /**
     * Every fetch runs on IO under parentJob, so one cancel stops all of them.
     */
    private val scope = CoroutineScope(dispatcherProvider.io + parentJob)

    private val _stopPointDirections =  MutableLiveData<List<ScheduleDirection>>()
    val stopPointDirections : LiveData<List<ScheduleDirection>>
        get() = _stopPointDirections

    private  val _stopPointDirectionsError = MutableLiveData<Result.Error>()
    val stopPointDirectionsError : LiveData<Result.Error>
        get() = _stopPointDirectionsError

    fun getStopPointDirections(lineId: String, stopPoints: Boolean = false) {
        scope.launch {
            val result = scheduleRepository.getStopPointDirections(lineId, stopPoints)
            // Switches to main because LiveData.value may only be set on the main thread.
            withContext(dispatcherProvider.main) {
                when (result) {
                    is Result.Success -> _stopPointDirections.value = result.data
                    is Result.Error -> _stopPointDirectionsError.value = result
                }
            }
        }
    }

    fun setData(stopPointDirections: List<ScheduleDirection>?) {
        // Uses .value, so it must be called on the main thread. A null list is published as-is.
        _stopPointDirections.value = stopPointDirections
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight fetches so they don't publish results after the model is cleared.
        parentJob.cancel()
    }
}
