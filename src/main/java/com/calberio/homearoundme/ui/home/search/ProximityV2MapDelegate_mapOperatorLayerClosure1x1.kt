/*
 * Builds a flow body that emits exactly one value per call: the active operator layer of the given
 * options, or none when the options are absent.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.requireData
import com.calberio.core.utilities.option.toOption
import com.calberio.model.feature.homearoundme.v2.MapOptions
import kotlinx.coroutines.flow.FlowCollector

internal class ProximityV2MapDelegate_mapOperatorLayerClosure1x1(
    private val option: Option<MapOptions>,
) : suspend (FlowCollector<Option<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Option<String>>) {
        if (option is Option.None) {
            collector.emit(none())
        } else {
            // Unlike the map-style block, the layer goes through toOption rather than being
            // wrapped directly in Some.
            collector.emit(option.requireData().activeOperatorLayer().toOption())
        }
    }
}
