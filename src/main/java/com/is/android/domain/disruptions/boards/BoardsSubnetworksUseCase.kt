/*
 * Loads the boards subnetwork response and turns it into two adapter item lists for a board, one
 * for current disruptions and one for future ones. On success, getBoardsSubnetworksDisruptions
 * collects the distinct disruption ids each subnetwork references, picks the matching top-level
 * disruptions, and keeps those that touch a favorite line. It then passes each set to the adapter
 * item factory. Favorite lines are read on the main dispatcher, and a repository error is returned
 * unchanged.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.disruptions.boards.BoardsDisruptions
import com.`is`.android.domain.disruptions.boards.BoardsRepository
import com.`is`.android.domain.SubNetworksLinesDisruptionsRawResponse
import com.`is`.android.domain.disruptions.SubNetworkInnerDisruptionId
import com.`is`.android.domain.disruptions.SubNetworkTimeSortedLinesDisruptionsRaw
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.disruptions.states.factory.DisruptionsSubNetworkBoardStatesAdapterItemFactory
import kotlinx.coroutines.withContext

class BoardsSubnetworksUseCase(
    private val repository: BoardsRepository,
    private val adapterItemFactory: DisruptionsSubNetworkBoardStatesAdapterItemFactory,
    private val favoritesManager: FavoritesManagerImpl
) {
    /**
     * Suspends until favorite lines finish loading, so callers must supply a provider whose main
     * dispatcher is usable.
     */
    suspend operator fun invoke(
        dispatcher: CoroutinesDispatcherProvider
    ): Result<BoardsDisruptions> {
        return when (val response = repository.getBoardsSubnetworks()) {
            is Result.Success -> {
                Result.Success(getBoardsSubnetworksDisruptions(dispatcher, response.data) ?: BoardsDisruptions())
            }
            is Result.Error -> response
        }
    }

    private suspend fun getBoardsSubnetworksDisruptions(
        dispatcher: CoroutinesDispatcherProvider,
        response: SubNetworksLinesDisruptionsRawResponse
    ): BoardsDisruptions {
        // Entries that fail to parse are logged and skipped
        val currentSubnetworkIds: List<String> = response.subNetworks
            .mapNotNull { subnetwork ->
                try {
                    // Reading the currents list or an id can throw. An inner failure drops only
                    // that id, while an outer failure drops the whole subnetwork, and each is
                    // logged under the type's simple name.
                    subnetwork.disruptions.currents.mapNotNull {
                        try {
                            it.id
                        } catch (e: Exception) {
                            Timber.parser(SubNetworkInnerDisruptionId::class.simpleName ?: "Unknown", it, e)
                            null
                        }
                    }
                } catch (e: Exception) {
                    Timber.parser(SubNetworkTimeSortedLinesDisruptionsRaw::class.simpleName ?: "Unknown", subnetwork, e)
                    null
                }
            }
            .flatten()
            .distinct()


        // Same two-level extraction over futures. The sets are built independently, so an id in
        // both makes its disruption appear in both boards.
        val futureSubnetworkIds: List<String> = response.subNetworks
            .mapNotNull { subnetwork ->
                try {
                    subnetwork.disruptions.futures.mapNotNull {
                        try {
                            it.id
                        } catch (e: Exception) {
                            Timber.parser(SubNetworkInnerDisruptionId::class.simpleName ?: "Unknown", it, e)
                            null
                        }
                    }
                } catch (e: Exception) {
                    Timber.parser(SubNetworkTimeSortedLinesDisruptionsRaw::class.simpleName ?: "Unknown", subnetwork, e)
                    null
                }
            }
            .flatten()
            .distinct()

        // Disruptions whose id no subnetwork references are dropped; for example, ids [a, b] with
        // disruptions a and c keep only a.
        val currentSubnetworkDisruptions = response.disruptions
            .filter { it.id in currentSubnetworkIds }

        val futureSubnetworkDisruptions = response.disruptions
            .filter { it.id in futureSubnetworkIds }

        // Waits for the first favoriteLines value that is non-null and not LOADING. SUCCESS yields
        // its data, and any other status logs a warning and gives null.
        val favoriteLines = withContext(dispatcher.main) {
            favoritesManager.favoriteLines
                .getNextValue { it != null && it.status != Status.LOADING }
                .let {
                    when (it!!.status) {
                        Status.SUCCESS -> {
                            it.data
                        }
                        else -> {
                            Timber.w(IllegalStateException())
                            null
                        }
                    }
                }
        }

        // Keeps a disruption if any of its lines shares an id with any favorite line. When
        // favorites are null, every disruption is excluded and the list is empty.
        val currentFavoriteSubnetworksDisruptions =
            currentSubnetworkDisruptions.filter { disruption ->
                favoriteLines?.any { favoriteLine ->
                    disruption.lines.any { line ->
                        line.id == favoriteLine.id
                    }
                } ?: false
            }

        val futureFavoriteSubnetworksDisruptions =
            futureSubnetworkDisruptions.filter { disruption ->
                favoriteLines?.any { favoriteLine ->
                    disruption.lines.any { line ->
                        line.id == favoriteLine.id
                    }
                } ?: false
            }

        // The final flag marks this call as the current set, and the call below passes false for
        // the future set.
        val currentDisruptionsAdapterItems =
            adapterItemFactory.getAdapterItems(
                response,
                favoriteLines,
                currentFavoriteSubnetworksDisruptions,
                true
            )

        val futureDisruptionsAdapterItems =
            adapterItemFactory.getAdapterItems(
                response,
                favoriteLines,
                futureFavoriteSubnetworksDisruptions,
                false
            )

        return BoardsDisruptions(currentDisruptionsAdapterItems, futureDisruptionsAdapterItems)
    }
}
