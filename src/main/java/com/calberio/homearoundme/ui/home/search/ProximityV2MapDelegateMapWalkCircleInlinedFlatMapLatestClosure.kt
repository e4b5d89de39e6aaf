/*
 * Turns a triple of optional style, layer and nullable location into an emission of plain values,
 * but only when all three are present.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.requireData
import com.calberio.location.model.Location
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapStyle

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ProximityV2MapDelegateMapWalkCircleInlinedFlatMapLatestClosure : suspend (FlowCollector<Triple<MapStyle, MapLayer, Location>>, Triple<Option<MapStyle>, Option<MapLayer>, Location?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Triple<MapStyle, MapLayer, Location>>, data: Triple<Option<MapStyle>, Option<MapLayer>, Location?>) {

        // Destructuring works on the triple's component order: style, layer, location.
        val (style, layer, location) = data

        // Emits only once style, layer and location are all available
        collector.emitAll(flow {
            // If any part is missing, the inner flow completes empty, so emitAll returns without
            // emitting anything for this input.
            if (style !is Option.None && layer !is Option.None && location != null) {
                emit(Triple(style.requireData(), layer.requireData(), location))
            }
        })
    }

}
