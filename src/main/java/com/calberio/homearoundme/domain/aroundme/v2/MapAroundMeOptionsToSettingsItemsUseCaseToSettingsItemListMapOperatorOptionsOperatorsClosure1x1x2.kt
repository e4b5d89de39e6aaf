/*
 * Turns an operator option into a click handler for a checkable circle button that reports the
 * button and the option's operator id to a callback.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.feature.homearoundme.v2.MapOperatorOptions

internal class MapAroundMeOptionsToSettingsItemsUseCaseToSettingsItemListMapOperatorOptionsOperatorsClosure1x1x2 (
    private val onOperatorLayerClicked: (SettingsItem, String) -> Unit,
    private val options: MapOperatorOptions
) : (SettingsItem.CheckableCircleButton) -> Unit {
    override fun invoke(settingsItem: SettingsItem.CheckableCircleButton) {
        // The operator id is read from the held option on each click, not when the handler is
        // built.
        onOperatorLayerClicked(settingsItem, options.operatorId)
    }
}
