/*
 * Launches one child coroutine per flow in this producer scope, each collecting into a shared slot
 * array, so every emission sends the values of flows that have emitted so far.
 */
package com.calberio.homearoundme.ui.widgets

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Suppress("EXPERIMENTAL_API_USAGE")
private suspend fun ProducerScope<List<Any>>.instantCombineProducer(flows: Array<out Flow<Any?>>) {
    val size = flows.size
    // Slots start as false to null, so the collector skips flows that have not emitted yet.
    val pairs = Array<Pair<Boolean, Any?>>(size) { false to null }
    // Flows are collected concurrently, each writing into its own slot
    flows.forEachIndexed { index, flow ->
        launch {
            flow.collect(InstantCombineCollector(pairs, index, this@instantCombineProducer))
        }
    }
}
