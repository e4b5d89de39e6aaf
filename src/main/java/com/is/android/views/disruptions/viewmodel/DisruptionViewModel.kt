/*
 * Loads general and line disruptions from the repository and exposes them as LiveData for the
 * disruption screens, along with error icon and message pairs and the selected detailed line
 * disruption. Each refresh runs a task on viewModelScope: a successful request fills a list
 * stream, and a failure becomes an error event. The detailed selection is either set directly or
 * fetched by id on uiScope, whose job is cancelled in onCleared. Marking a disruption as seen goes
 * to the second repository, and only when a boolean resource allows it.
 */
package com.`is`.android.views.disruptions.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.task
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.model.core.data.type.StringResource
import com.calberio.sdk.result.Event
import com.`is`.android.R
import com.`is`.android.data.disruptions.DisruptionRepository
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository as ModernDisruptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class DisruptionViewModel(
    private val applicationContext: Context,
    private val disruptionRepository: DisruptionRepository,
    private val modernDisruptionRepository: ModernDisruptionRepository
) : ViewModel() {

    companion object {
        /**
         * Context key passed to the general disruptions call.
         */
        const val DISRUPTION_CONTEXT_INFO = "DISRUPTIONS_INFO"
    }

    private val viewModelJob = Job()
    /**
     * Uses the main dispatcher and is tied to viewModelJob, so work launched here stops when
     * onCleared cancels that job; viewModelScope is a separate scope.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    private val _generalDisruptions = MutableLiveData<List<Disruption>>()
    private val _lineDisruptions = MutableLiveData<List<LinesDisruption>>()

    /**
     * Error events pair a drawable id with a message resource, for example ic_no_connection with
     * error_network_not_connected.
     */
    private val _onGeneralError = MutableLiveData<Event<Pair<Int, StringResource>>>()
    /**
     * Internal rather than private, so code outside this class in the same module can post line
     * errors.
     */
    internal val _onLineError = MutableLiveData<Event<Pair<Int, StringResource>>>()
    private val _detailedLineDisruption = MutableLiveData<Event<LinesDisruption?>>()

    val generalDisruptions: LiveData<List<Disruption>> get() = _generalDisruptions
    val lineDisruptions: LiveData<List<LinesDisruption>> get() = _lineDisruptions

    val onGeneralError: LiveData<Event<Pair<Int, StringResource>>> get() = _onGeneralError
    val onLineError: LiveData<Event<Pair<Int, StringResource>>> get() = _onLineError

    fun refreshGeneralDisruptions() {
        viewModelScope.task {
            request {
                disruptionRepository.callGeneralDisruptions(DISRUPTION_CONTEXT_INFO)
            }

            success { result ->
                _generalDisruptions.value = result
            }

            // Connectivity failures get a dedicated icon and message
            error { err ->
                when (err.exception) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException -> {
                        // For example, an UnknownHostException from an unreachable host lands
                        // here; any other exception type falls through to the generic icon and
                        // message.
                        _onGeneralError.value = Event(R.drawable.ic_no_connection to StringResource(R.string.error_network_not_connected))
                    }
                    else -> {
                        _onGeneralError.value = Event(R.drawable.ic_no_result to StringResource(R.string.error_generic))
                    }
                }
            }
        }
    }

    fun refreshLineDisruptions() {
        viewModelScope.task {
            request {
                disruptionRepository.callLineDisruptions()
            }
            success { result ->
                _lineDisruptions.value = result
            }

            // Line errors are handed, together with this view model, to a separate function object
            // instead of being mapped inline.
            error { err ->
                DisruptionViewModelRefreshLineDisruptionsClosure1x3(this@DisruptionViewModel)(err)
            }
        }
    }

    val detailedLineDisruption: LiveData<Event<LinesDisruption?>> get() = _detailedLineDisruption

    /**
     * Each call launches a new coroutine, so overlapping calls each post their result, and a null
     * from the repository is still posted as an event.
     */
    fun setDetailedLineDisruptionLocalFromId(id : String) {
        uiScope.launch {
            _detailedLineDisruption.postValue(Event(disruptionRepository.callDetailedDisruption(id)))
        }
    }

    fun setDetailedLineDisruption(disruption: LinesDisruption) {
        // postValue allows calls from any thread; the value reaches observers later, on the main
        // thread.
        _detailedLineDisruption.postValue(Event(disruption))
    }

    fun markDisruptionAsSeen(disruption: LinesDisruption) {
        // Returns early when the mark_notifications_as_read_when_seen resource is false, so no
        // repository call is made.
        if(!applicationContext.resources.getBoolean(R.bool.mark_notifications_as_read_when_seen)) return
        viewModelScope.launch {
            // The ISO 8601 update date string is converted to a date before it is passed on.
            modernDisruptionRepository.markDisruptionAsSeen(disruption.id, disruption.updateDate.toDateFromIso8601Expanded())
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This stops only work launched on uiScope; the ViewModel cancels viewModelScope itself.
        viewModelJob.cancel()
    }
}
