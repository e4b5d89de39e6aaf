/*
 * Puts the clustered stop point's lines into the adapter. Lines that have grouped departures come
 * first, each copied with its departures as its direction display. The other lines follow in their
 * original order.
 */
package com.calberio.homearoundme.ui.aroundme

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport
import kotlinx.coroutines.CoroutineScope

internal class AroundMeDetailBottomSheetFragmentAddLinesClosure(
    private val clusteredLineStopPoint: ClusteredLineStopPoint,
    private val adapter: AsyncListDifferDelegationAdapter<Transport.Line>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val allLines: List<Transport.Line> = clusteredLineStopPoint.data.map { it.line }
        // Lines with grouped departures come first, the remaining lines are appended after them
        val lineItems = clusteredLineStopPoint.groupedLineDepartures.mapNotNull { (lineId, departures) ->
            allLines.firstOrNull { lineId == it.id }?.copy(directionDisplay = departures)
        }.let {
            // If no grouped entry matches a line, every line is kept unchanged, so the
            // missing-lines step below adds nothing.
            it.ifEmpty { allLines }
        }
        // Example: for lines A, B and C with grouped departures only for B, this gives B (with its
        // departures), then A and C.
        val missingLines = allLines.map { it.id }.subtract(lineItems.map { it.id }).let { lineIds ->
            allLines.filter { lineIds.contains(it.id) }
        }
        adapter.items = lineItems.plus(missingLines)
    }
}
