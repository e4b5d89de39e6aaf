/*
 * Builds a flow body that emits exactly one value per call: the appearance style of the given
 * options, or none when the options are absent.
 */
package com.calberio.homearoundme.ui.home.search

import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.requireData
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.model.feature.homearoundme.v2.MapStyle
import kotlinx.coroutines.flow.FlowCollector

internal class ProximityV2MapDelegate_mapStyleClosure1x1(
    private val option: Option<MapOptions>,
) : suspend (FlowCollector<Option<MapStyle>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Option<MapStyle>>) {
        if (option is Option.None) {
            collector.emit(none())
        } else {
            // The style is wrapped directly in Some, so every present options value yields a
            // present style.
            collector.emit(Option.Some(option.requireData().mapAppearanceStyle()))
        }
    }
}
