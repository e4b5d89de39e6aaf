/*
 * Wraps each section from the upstream flow in a one-element list and emits it at once, so
 * downstream always receives single-item lists.
 */
package com.calberio.homearoundme.ui.widgets

import com.calberio.model.feature.homearoundme.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeWidgetsViewModelClosure2(
    private val flow: Flow<Section>
) : Flow<List<Section>> {
    override suspend fun collect(collector: FlowCollector<List<Section>>) {
        flow
            .collect { value ->
                collector.emit(listOf(value))
            }
    }
}
