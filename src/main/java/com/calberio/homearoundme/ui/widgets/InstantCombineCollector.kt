package com.calberio.homearoundme.ui.widgets

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector which stores each emission at its index and sends the non-null values
 * of all flows that have emitted so far to the [ProducerScope].
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class InstantCombineCollector(
    private val pairs: Array<Pair<Boolean, Any?>>,
    private val index: Int,
    private val scope: ProducerScope<List<Any>>
) : FlowCollector<Any?> {
    /**
     * Replaces this flow's slot with its latest value; the boolean marks the slot as emitted so a
     * null emission still counts.
     */
    override suspend fun emit(value: Any?) {
        pairs[index] = true to value
        // Sends a fresh list each time, keeping slot order; null values and unemitted slots are
        // dropped.
        scope.send(pairs.filter { it.first }.mapNotNull { it.second })
    }
}
