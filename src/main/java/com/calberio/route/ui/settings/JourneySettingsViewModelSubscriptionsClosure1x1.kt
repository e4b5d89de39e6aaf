/*
 * Emits one null subscription text; when merged, null keeps each subscription item's current
 * description.
 */
package com.calberio.route.ui.settings

import kotlinx.coroutines.flow.FlowCollector

internal class JourneySettingsViewModelSubscriptionsClosure1x1 :
    suspend (FlowCollector<String?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String?>) {
        collector.emit(null)
    }
}
