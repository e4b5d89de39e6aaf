/*
 * Maps each upstream value, expected to be an Option of MapOptions, to a flow of optional operator
 * layer strings and forwards each one to the given collector.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.model.feature.homearoundme.v2.MapOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the map operator layer flow built from the latest received [Option].
 */
class ProximityV2MapDelegateSpecialInlinedFlatMapLatestClosure3 : suspend (FlowCollector<Option<String>>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Option<String>>, value: Any?) {
        val option = value as Option<MapOptions>
        // Suspends until the built flow completes.
        collector.emitAll(flow(ProximityV2MapDelegate_mapOperatorLayerClosure1x1(option)))
    }
}
