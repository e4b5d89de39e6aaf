/*
 * Reduces each emitted transit-pass result to one nullable, comma-separated string of the view
 * model's search-enabled entries, reports it through tagSubscriptions, and emits it downstream.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.model.route.transitpass.TransitPasses
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionsCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: JourneySettingsViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A failed result emits null without tagging; if both lists yield no entries, null is
        // emitted and tagSubscriptions also receives null.
        value
            .let { it as Result<TransitPasses> }
            .getOrNull()
            ?.let { transitPasses ->
                (viewModel.searchEnabled(transitPasses.publicTransit) + viewModel.searchEnabled(transitPasses.msp))
                    .ifEmpty { null }
                    ?.joinToString()
                    .also { viewModel.tagSubscriptions(it) }
            }
            .let { collector.emit(it) }
    }
}
