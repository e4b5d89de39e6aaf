/*
 * Wraps a fixed options value in a suspend block with the FlowCollector signature; each invocation
 * emits exactly one Option<MapLayer> to the collector.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.option.toOption
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapOptions
import kotlinx.coroutines.flow.FlowCollector

// Emits the active layer of the given options, or none when there are no options
internal class ProximityV2MapDelegate_mapLayerClosure1x1(
    private val option: Option<MapOptions>,
) : suspend (FlowCollector<Option<MapLayer>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Option<MapLayer>>) {
        if (option is Option.None) {
            collector.emit(none())
        } else {
            // requireData is reached only for a non-None option; toOption wraps the active layer
            // as an Option.
            collector.emit(option.requireData().activeLayer().toOption())
        }
    }
}
