/*
 * Turns a flow of single sections into a flow of lists, emitting one list holding just that
 * section per upstream value.
 */
package com.calberio.homearoundme.ui.widgets

import com.calberio.model.feature.homearoundme.Section
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeWidgetsViewModelFetchDataClosure1x1(private val flow: Flow<Section>) : Flow<List<Section>> {
    override suspend fun collect(collector: FlowCollector<List<Section>>) {
        flow
            .collect { value ->
                collector.emit(listOf(value))
            }
    }
}
