/*
 * Maps each upstream value, expected to be an Option of MapOptions, to a flow of map style options
 * and relays everything that flow emits into the given collector.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits the map style flow built from the latest received [Option].
 */
class ProximityV2MapDelegateSpecialInlinedFlatMapLatestClosure : suspend (FlowCollector<Option<MapStyle>>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Option<MapStyle>>, value: Any?) {
        val option = value as Option<MapOptions>
        // emitAll returns only after the built flow completes.
        collector.emitAll(flow(ProximityV2MapDelegate_mapStyleClosure1x1(option)))
    }
}
