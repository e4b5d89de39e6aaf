/*
 * Looks up one subnetwork in the repository's disruptions cache and returns its name paired with
 * its time-sorted disruptions. Everything is synchronous, and an unknown id yields an error result
 * rather than throwing.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.`is`.android.domain.disruptions.boards.BoardsRepository
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import kotlin.Pair

class GetSubnetworkDisruptionsUseCase(private val repository: BoardsRepository) {
    operator fun invoke(subNetworkId: String): Result<Pair<String, TimeSortedLinesDisruptions>> {
        return repository.getSubnetworksDisruptionsCache().let { subnetworksDisruptionsCache ->
            subnetworksDisruptionsCache.getSubNetwork(subNetworkId = subNetworkId).let { subNetwork ->
                if (subNetwork == null) {
                    // A missing subnetwork becomes a Result.Error wrapping a message-less
                    // IllegalStateException.
                    Result.Error(IllegalStateException())
                } else {
                    // The name comes from the found subnetwork, and the cache sorts the
                    // disruptions for that same object.
                    Result.Success(
                        Pair(
                            subNetwork.name,
                            subnetworksDisruptionsCache.getTimeSortedDisruptionsForSubNetwork(
                                subNetwork
                            )
                        )
                    )
                }
            }
        }
    }
}
