/*
 * Adapts an untyped upstream flow into a flow of nullable strings by collecting it through a
 * SubscriptionsCollector.
 */
package com.calberio.route.ui.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneySettingsViewModelListenForSubscriptionsInlinedMapClosure(
    private val flow: Flow<Any?>,
    private val viewModel: JourneySettingsViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(SubscriptionsCollector(collector, viewModel))
    }
}
