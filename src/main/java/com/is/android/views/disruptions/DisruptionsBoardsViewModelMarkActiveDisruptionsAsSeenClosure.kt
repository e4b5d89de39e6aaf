/*
 * Gathers id and parsed update date pairs from favourite-line disruption items and hands them, one
 * per id, to the view model's disruption repository; the scope argument is unused.
 */
package com.`is`.android.views.disruptions

import com.calberio.log.Timber
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.sharedextensions.toDateFromIso8601Expanded
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface
import com.`is`.android.views.disruptions.states.model.DisruptionsStatesFavLineDisruptionsAdapterItem
import kotlinx.coroutines.CoroutineScope

internal class DisruptionsBoardsViewModelMarkActiveDisruptionsAsSeenClosure(
    private val disruptions: List<DisruptionsStatesAdapterInterface>,
    private val viewModel: DisruptionsBoardsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Other item types are skipped, and distinctBy keeps the first pair seen for each id.
        disruptions.filterIsInstance<DisruptionsStatesFavLineDisruptionsAdapterItem>()
            .map { item ->
                item.disruptions.mapNotNull {
                    try {
                        Pair(it.id, it.updateDate.toDateFromIso8601Expanded())
                    } catch (e: Exception) {
                        // An unparsable update date is logged and that disruption is dropped, so
                        // one bad entry does not abort the whole batch.
                        Timber.parser(LinesDisruption::class.simpleName ?: "Unknown", it, e)
                        null
                    }
                }
            }
            .flatten()
            // keep a single entry per disruption id
            .distinctBy { it.first }
            .let { viewModel.disruptionRepository.markDisruptionsAsAseen(it) }
    }
}
