/*
 * Emits exactly one empty list of settings items to the given flow collector, so downstream code
 * receives an empty item list.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import kotlinx.coroutines.flow.FlowCollector

internal class JourneySettingsViewModelJourneyModesClosure1x1 :
    suspend (FlowCollector<List<SettingsItem>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SettingsItem>>) {
        collector.emit(emptyList())
    }
}
