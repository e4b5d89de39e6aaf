/*
 * Maps each upstream value, expected to be an Option of MapOptions, to a flow of map layer options
 * and relays everything that flow emits into the given collector.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapLayer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the map layer flow built from the latest received [Option].
 */
class ProximityV2MapDelegateSpecialInlinedFlatMapLatestClosure2 : suspend (FlowCollector<Option<MapLayer>>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Option<MapLayer>>, value: Any?) {
        // A value that is not an Option throws ClassCastException here.
        val option = value as Option<MapOptions>
        collector.emitAll(flow(ProximityV2MapDelegate_mapLayerClosure1x1(option)))
    }
}
