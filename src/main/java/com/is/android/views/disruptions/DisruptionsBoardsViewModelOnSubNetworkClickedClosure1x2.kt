/*
 * Suspending callback that publishes a received string and time-sorted disruptions pair to the
 * view model's sub-network navigation state, wrapped in an Event.
 */
package com.`is`.android.views.disruptions

import com.calberio.sdk.result.Event
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

internal class DisruptionsBoardsViewModelOnSubNetworkClickedClosure1x2(
    private val viewModel: DisruptionsBoardsViewModel
) : suspend (Pair<String, TimeSortedLinesDisruptions>) -> Unit {

    override suspend fun invoke(pair: Pair<String, TimeSortedLinesDisruptions>) {
        viewModel._goToSubnetworkDisruptions.value = Event(pair)
    }
}
