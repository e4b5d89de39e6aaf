/*
 * Loads a disruptions board chosen by a type string and exposes the results to the screen through
 * LiveData: the current and future lists, a loading flag, error events and subnetwork navigation.
 * getDisruptions runs one request through viewModelScope.task. On success it fills both lists and
 * then marks the current disruptions as seen; on failure it emits an icon and message pair.
 * changeDisruptionsMode keeps lastIndex and _selectedMode in step and tags each real mode change.
 * currentDisruptionsMode reads the latest selected mode.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.calberio.core.util.coroutines.task
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.core.data.transport.disruptions.DisruptionRepository
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.R
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.boards.BoardUseCase
import com.`is`.android.domain.disruptions.boards.BoardsLinesUseCase
import com.`is`.android.domain.disruptions.boards.BoardsSubnetworksUseCase
import com.`is`.android.domain.disruptions.boards.GetSubnetworkDisruptionsUseCase
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import kotlinx.coroutines.launch

class DisruptionsBoardsViewModel(
    val sdkTagManager: SDKTagManager,
    internal val disruptionsType: String,
    internal val getBoard: BoardUseCase,
    internal val getBoardsSubnetworks: BoardsSubnetworksUseCase,
    internal val getBoardsLines: BoardsLinesUseCase,
    internal val getSubnetworkDisruptions: GetSubnetworkDisruptionsUseCase,
    internal val dispatcher: CoroutinesDispatcherProvider,
    internal val disruptionRepository: DisruptionRepository,
    private val applicationContext: Context
) : ViewModel() {

    /**
     * Starts at 0, which matches the default CURRENT mode, so a first tap on index 0 only
     * re-checks the button and returns early.
     */
    private var lastIndex = 0

    private val _selectedMode = MutableLiveData<Event<DisruptionsMode>>()
    val selectedMode: LiveData<Event<DisruptionsMode>> = _selectedMode

    internal val _currentsList = MutableLiveData<List<DisruptionsStatesAdapterInterface>>()
    val currentsList: LiveData<List<DisruptionsStatesAdapterInterface>> = _currentsList

    internal val _futuresList = MutableLiveData<List<DisruptionsStatesAdapterInterface>>()
    val futuresList: LiveData<List<DisruptionsStatesAdapterInterface>> = _futuresList

    private val _onLoading = MutableLiveData<Boolean>()
    val onLoading: LiveData<Boolean> = _onLoading

    /**
     * Each event holds a drawable resource id first and the message to show second.
     */
    internal val _onError = MutableLiveData<Event<Pair<Int, StringResource>>>()
    val onError: LiveData<Event<Pair<Int, StringResource>>> = _onError

    internal val _goToSubnetworkDisruptions =
        MutableLiveData<Event<Pair<String, TimeSortedLinesDisruptions>>>()
    val goToSubnetworkDisruptions: LiveData<Event<Pair<String, TimeSortedLinesDisruptions>>> =
        _goToSubnetworkDisruptions

    /**
     * Each call starts a new request, and _onLoading tracks that request.
     */
    fun getDisruptions() {
        callDisruptions()
    }

    private fun callDisruptions() {
        viewModelScope.task(loading = _onLoading) {
            request {
                // valueOf needs the exact enum constant name, such as "BOARD", and throws for any
                // other string.
                when (DisruptionsType.valueOf(disruptionsType)) {
                    DisruptionsType.BOARD -> getBoard(dispatcher)
                    DisruptionsType.BOARDS_SUBNETWORKS -> getBoardsSubnetworks(dispatcher)
                    // Both line modes use the same use case; only the disruptionsOnly flag
                    // differs, 0 here and 1 below.
                    DisruptionsType.BOARDS_LINES -> getBoardsLines(dispatcher, disruptionsOnly = 0)
                    DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY -> getBoardsLines(dispatcher, disruptionsOnly = 1)
                }
            }
            success { disruptions ->
                _currentsList.value = disruptions.currents
                // Both lists are set before marking, and only the current disruptions are passed
                // on to be marked as seen.
                _futuresList.value = disruptions.futures
                // Marking disruptions as seen
                markActiveDisruptionsAsSeen(disruptions.currents)
            }
            error {
                // NetworkCallException maps to the no-connection icon and message; every other
                // exception maps to the generic ones.
                when (it.exception) {
                    is NetworkCallException ->
                        _onError.value =
                            Event(
                                Pair(
                                    R.drawable.ic_no_connection,
                                    StringResource(R.string.error_network_not_connected)
                                )
                            )
                    else ->
                        _onError.value =
                            Event(
                                Pair(
                                    R.drawable.ic_no_result,
                                    StringResource(R.string.error_generic)
                                )
                            )
                }
            }
        }
    }

    fun onSubNetworkClicked(subNetworkId: String) {
        // No loading LiveData is passed here, unlike callDisruptions, so _onLoading does not
        // change for this request.
        viewModelScope.task {
            // The request block is given this view model and the clicked id; the success block
            // below is given only the view model.
            request(
                block = DisruptionsBoardsViewModelOnSubNetworkClickedClosure1x1(
                    this@DisruptionsBoardsViewModel,
                    subNetworkId
                )
            )
            success(block = DisruptionsBoardsViewModelOnSubNetworkClickedClosure1x2(this@DisruptionsBoardsViewModel))
        }
    }

    /**
     * The pressed button is re-checked even on a repeated tap, so the toggle never appears
     * unselected.
     */
    fun changeDisruptionsMode(index: Int, view: View) {
        (view as? MaterialButton)?.isChecked = true

        if (lastIndex == index)
            return

        lastIndex = index

        // Any index other than 0 or 1 maps to CURRENT, but lastIndex still stores it. For example,
        // tapping 2 and then 0 emits CURRENT twice and tracks both taps.
        val disruptionsMode = when (index) {
            0 -> DisruptionsMode.CURRENT
            1 -> DisruptionsMode.FUTURE
            else -> DisruptionsMode.CURRENT
        }

        _selectedMode.value = Event(disruptionsMode)

        // currentDisruptionsMode reads the value set just above, so the page tag follows the new
        // mode.
        sdkTagManager.track(
            if (currentDisruptionsMode == DisruptionsMode.CURRENT)
                XitiEvents.TRAFIC_INFO_WELCOME_NOW.value
            else
                XitiEvents.TRAFIC_INFO_WELCOME_WILL.value
        ) {
            xiti {
                type = XitiEvents.TYPE_PAGE.value
                chapter1 = XitiChapters.TRAFIC_INFO.value
                chapter2 = if (currentDisruptionsMode == DisruptionsMode.CURRENT)
                    XitiChapters.NOW.value
                else
                    XitiChapters.WILL.value
            }

            // This choice uses the raw index rather than the mode: 0 gives TRAFFIC_NOW and any
            // other index gives TRAFFIC_SOON.
            mixpanel(if (index == 0) Events.TRAFFIC_NOW.value else Events.TRAFFIC_SOON.value)
        }
    }

    /**
     * Falls back to CURRENT until a mode has been selected.
     */
    val currentDisruptionsMode: DisruptionsMode
        get() = selectedMode.value?.peekContent() ?: DisruptionsMode.CURRENT

    internal fun markActiveDisruptionsAsSeen(disruptions: List<DisruptionsStatesAdapterInterface>) {
        // When this resource flag is false, nothing is launched and no disruption is marked.
        if (!applicationContext.resources.getBoolean(R.bool.mark_notifications_as_read_when_seen)) return

        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = DisruptionsBoardsViewModelMarkActiveDisruptionsAsSeenClosure(disruptions, this))
    }
}
