/*
 * Wraps the view model's sub-network disruption lookup for one sub-network id as a suspending
 * function, returning its Result of a string and time-sorted disruptions unchanged.
 */
package com.`is`.android.views.disruptions

import com.calberio.core.utilities.result.Result
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

internal class DisruptionsBoardsViewModelOnSubNetworkClickedClosure1x1(
    private val viewModel: DisruptionsBoardsViewModel,
    private val subNetworkId: String
) : suspend () -> Result<Pair<String, TimeSortedLinesDisruptions>> {

    override suspend fun invoke(): Result<Pair<String, TimeSortedLinesDisruptions>> =
        viewModel.getSubnetworkDisruptions(subNetworkId)
}
