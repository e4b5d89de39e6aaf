/*
 * Error callback for the section flow that only logs the throwable at debug level and emits
 * nothing to the collector.
 */
package com.calberio.homearoundme.ui.widgets

import com.calberio.log.Timber
import com.calberio.model.feature.homearoundme.Section
import kotlinx.coroutines.flow.FlowCollector

internal class HomeWidgetsViewModelFetchDataClosure1x8x2 : suspend (FlowCollector<List<Section>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Section>>, e: Throwable) {
        Timber.d(e)
    }
}
