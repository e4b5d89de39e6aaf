/*
 * Wraps an untyped upstream flow as a flow of settings lists; each collection sends upstream
 * values through a SettingsMappingCollector bound to the given view model and trip planner.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.core.data.journey.TripPlanner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneySettingsViewModelListenForSettingsInlinedMapNotNullClosure(
    private val flow: Flow<Any?>,
    private val viewModel: JourneySettingsViewModel,
    private val tripPlanner: TripPlanner
) : Flow<List<SettingsItem>> {
    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
        flow.collect(
            SettingsMappingCollector(collector, viewModel, tripPlanner)
        )
    }
}
