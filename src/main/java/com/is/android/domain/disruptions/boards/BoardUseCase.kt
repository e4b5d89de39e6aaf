/*
 * Builds the disruptions board from all line disruptions plus disruptions for the user's favorite
 * lines. The invoke operator passes repository errors through unchanged and wraps a successful
 * board. getBoardDisruptions splits the board into current and future lists, waits on the main
 * dispatcher for favorite lines, requests their disruptions, and calls the adapter item factory
 * once for current items and once for future items.
 */
package com.`is`.android.domain.disruptions.boards

import android.text.TextUtils
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.`is`.android.domain.disruptions.boards.BoardsDisruptions
import com.`is`.android.domain.disruptions.boards.BoardsRepository
import com.`is`.android.domain.LinesDisruptionsResponse
import com.`is`.android.domain.disruptions.LineTimeSortedLinesDisruptions
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.sharedextensions.getNextValue
import com.`is`.android.views.disruptions.states.factory.DisruptionsBoardStatesAdapterItemFactory
import kotlinx.coroutines.withContext

class BoardUseCase(
    private val repository: BoardsRepository,
    private val adapterItemFactory: DisruptionsBoardStatesAdapterItemFactory,
    private val favoritesManager: FavoritesManagerImpl
) {
    /**
     * Only a getBoard failure produces an error result; a failed favorites request just leaves the
     * favorite disruptions null.
     */
    suspend operator fun invoke(dispatcher: CoroutinesDispatcherProvider): Result<BoardsDisruptions> {
        return when (val board = repository.getBoard()) {
            is Result.Error -> board // passthrough
            is Result.Success -> Result.Success(
                getBoardDisruptions(dispatcher, board.data) ?: BoardsDisruptions()
            )
        }
    }

    private suspend fun getBoardDisruptions(
        dispatcher: CoroutinesDispatcherProvider,
        response: LinesDisruptionsResponse
    ): BoardsDisruptions? {
        val currentDisruptionsList = arrayListOf<LinesDisruption>()
        val futureDisruptionsList = arrayListOf<LinesDisruption>()

        // A null lines list leaves both lists empty; otherwise each line's disruptions are
        // appended in response order.
        response.lines?.forEach {
            currentDisruptionsList.addAll(it.currentDisruptions)
            futureDisruptionsList.addAll(it.futureDisruptions)
        }

        // Waits on the main thread for the first non-loading favorite lines value
        val favLines = withContext(dispatcher.main) {
            favoritesManager.getFavoriteLines()
                .getNextValue { it != null && it.status != Status.LOADING }!!
                .let {
                    // Any status other than SUCCESS logs a warning and gives null, which orEmpty
                    // turns into an empty list.
                    when (it.status) {
                        Status.SUCCESS -> it.data
                        else -> {
                            Timber.w(IllegalStateException())
                            null
                        }
                    }
                }
        }.orEmpty()
        // Favorite ids are joined with "|", so ids A and B become "A|B". A non-Success result
        // makes data null, and both favorite lists then stay null.
        val data = (repository.getFavoritesDisruptions(
            TextUtils.join("|", favLines.map { it.id })
        ) as? Result.Success)?.data

        // An entry whose currentDisruptions throws is logged and dropped, so one bad entry does
        // not discard the rest before flattening.
        val responseCurrent = data?.disruptions?.mapNotNull { t ->
            try {
                t.currentDisruptions
            } catch (e: Exception) {
                val parserClass = LineTimeSortedLinesDisruptions::class.simpleName ?: "Unknown"
                Timber.parser(parserClass, t, e)
                null
            }
        }?.flatten()

        val responseFuture = data?.disruptions?.mapNotNull { t ->
            try {
                t.futureDisruptions
            } catch (e: Exception) {
                val parserClass = LineTimeSortedLinesDisruptions::class.simpleName ?: "Unknown"
                Timber.parser(parserClass, t, e)
                null
            }
        }?.flatten()

        // Both calls get the same favLines; disruptionFilterCurrent tells the factory which list
        // it is building.
        return BoardsDisruptions(
            adapterItemFactory.getAdapterItems(
                currentDisruptionsList,
                favLines,
                responseCurrent,
                disruptionFilterCurrent = true
            ),
            adapterItemFactory.getAdapterItems(
                futureDisruptionsList,
                favLines,
                responseFuture,
                disruptionFilterCurrent = false
            )
        )
    }
}
