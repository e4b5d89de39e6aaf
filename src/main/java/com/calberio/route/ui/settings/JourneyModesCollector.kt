/*
 * Turns each emitted map of journey-mode groups into one flat settings list and forwards it
 * downstream. Each map entry becomes a header, titled by whether its key is "OTHERMODES", followed
 * by the items the view model builds from that entry's mode options, in the map's iteration order.
 */
package com.calberio.route.ui.settings

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.core.utilities.uicomponents.data.SettingsJourneyModeOptions
import com.calberio.model.core.data.type.StringResource
import com.calberio.route.R
import kotlinx.coroutines.flow.FlowCollector

class JourneyModesCollector(
    private val collector: FlowCollector<List<SettingsItem>>,
    private val viewModel: JourneySettingsViewModel
) : FlowCollector<Any?> {

    /**
     * The value must be a Map, and a null or non-map value makes the cast throw; an empty map
     * emits an empty list.
     */
    override suspend fun emit(value: Any?) {
        value
            .let { it as Map<String, List<Any?>> }
            .flatMap { (key, modes) ->
                listOf<SettingsItem>(
                    SettingsItem.Header(
                        id = "travel-modes-$key-title",
                        titleRes = if (key == "OTHERMODES") {
                            StringResource(R.string.settings_subtitle_other_modes)
                        } else {
                            StringResource(R.string.settings_subtitle_public_transport)
                        },
                    ),
                ) + with(viewModel) { (modes as List<SettingsJourneyModeOptions.ModeOption>).getModesAndModeOperators() }
            }
            .let { collector.emit(it) }
    }
}
