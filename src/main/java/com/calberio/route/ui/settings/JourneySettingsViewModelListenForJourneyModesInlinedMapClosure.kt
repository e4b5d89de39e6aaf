/*
 * Wraps an untyped upstream flow so that collecting it passes every upstream value through a
 * JourneyModesCollector, which yields the journey-mode settings lists.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneySettingsViewModelListenForJourneyModesInlinedMapClosure(
    private val flow: Flow<Any?>,
    private val viewModel: JourneySettingsViewModel
) : Flow<List<SettingsItem>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
        flow.collect(
            JourneyModesCollector(collector, viewModel)
        )
    }
}
