package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the map layer flow built from the latest received [Option].
 */
class ProximityV2MapDelegateSpecialInlinedFlatMapLatestClosure2 : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // The cast fails on any non-Option value; the layer flow is rebuilt from each new Option
        // and emitted in full.
        val option = value as Option<*>
        collector.emitAll(flow(ProximityV2MapDelegate_mapLayerClosure1x1(option)))
    }
}
