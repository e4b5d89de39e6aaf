/*
 * Fetches the board's lines and turns them into two lists of adapter items, one for current
 * disruptions and one for future ones. The repository's error is returned unchanged. On success,
 * the disruption ids that the lines reference pick the matching disruptions, and the favourite
 * lines are read on the main dispatcher. The factory gets the current list with true and the
 * future list with false.
 */
package com.`is`.android.domain.disruptions.boards

import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.model.disruptions.DisruptionInfoId
import com.calberio.instantbase.model.line.Line
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.disruptions.boards.BoardsDisruptions
import com.`is`.android.domain.disruptions.boards.BoardsRepository
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.disruptions.states.factory.DisruptionsBoardStatesAdapterItemFactory
import kotlinx.coroutines.withContext

class BoardsLinesUseCase(
    private val repository: BoardsRepository,
    private val adapterItemFactory: DisruptionsBoardStatesAdapterItemFactory,
    private val favoritesManager: FavoritesManagerImpl
) {

    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider, disruptionsOnly: Int): Result<BoardsDisruptions> {
        // A repository error returns straight away, so favourites are not read and no items are
        // built.
        val linesResponse = when (val result = repository.getBoardsLines(disruptionsOnly)) {
            is Result.Success -> result.data
            is Result.Error -> return result
        }
        return Result.Success(getBoardsLinesDisruptions(dispatcher, linesResponse, disruptionsOnly) ?: BoardsDisruptions())
    }

    private suspend fun getBoardsLinesDisruptions(dispatcher: CoroutinesDispatcherProvider, response: LinesWithDisruptionsResponse, disruptionsOnly: Int): BoardsDisruptions? {
        // Entries that fail to parse are logged and skipped
        val currentIds = response.lines.mapNotNull { line ->
            try {
                // A line whose disruptions or currents are null yields null, which the outer
                // mapNotNull drops. If reading the line itself throws, none of its ids are kept.
                line.disruptions?.currents?.mapNotNull { disruptionId ->
                    try {
                        disruptionId.id
                    } catch (e: Exception) {
                        Timber.parser(DisruptionInfoId::class.simpleName ?: "Unknown", disruptionId, e)
                        null
                    }
                }
            } catch (e: Exception) {
                Timber.parser(Line::class.simpleName ?: "Unknown", line, e)
                null
            }
        }.flatten().distinct()
        // The same walk as above, over futures. A disruption referenced as both current and future
        // ends up in both lists.
        val futureIds = response.lines.mapNotNull { line ->
            try {
                line.disruptions?.futures?.mapNotNull { disruptionId ->
                    try {
                        disruptionId.id
                    } catch (e: Exception) {
                        Timber.parser(DisruptionInfoId::class.simpleName ?: "Unknown", disruptionId, e)
                        null
                    }
                }
            } catch (e: Exception) {
                Timber.parser(Line::class.simpleName ?: "Unknown", line, e)
                null
            }
        }.flatten().distinct()
        // Disruptions that no line references are left out of both lists.
        val linesCurrents = response.disruptions.filter { currentIds.contains(it.id) }
        val linesFutures = response.disruptions.filter { futureIds.contains(it.id) }
        val favorites = withContext(dispatcher.main) {
            // The predicate accepts only a non-null resource whose status is not LOADING.
            val resource = favoritesManager.favoriteLines.getNextValue { it != null && it.status != Status.LOADING }
            // Any status other than SUCCESS logs a warning and leaves favourites null.
            when (resource!!.status) {
                Status.SUCCESS -> resource.data
                else -> {
                    Timber.w(IllegalStateException())
                    null
                }
            }
        }

        return BoardsDisruptions(
            currents = adapterItemFactory.getDisruptionsLines(
                    response.lines,
                    linesCurrents,
                    favorites,
                    linesCurrents.filter { currentDisruption -> favorites?.any { currentDisruption.lines.any { line -> line.id == it.id } } == true },
                    true,
                    disruptionsOnly == 1
            ),
            futures = adapterItemFactory.getDisruptionsLines(
                    response.lines,
                    linesFutures,
                    favorites,
                    linesFutures.filter { futureDisruption -> favorites?.any { futureDisruption.lines.any { line -> line.id == it.id } } == true },
                    false,
                    disruptionsOnly == 1
            )
        )
    }
}
