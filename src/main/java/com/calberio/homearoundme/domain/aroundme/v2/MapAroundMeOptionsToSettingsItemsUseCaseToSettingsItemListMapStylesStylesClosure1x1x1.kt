/*
 * Turns a style option into a click handler for a checkable circle button that reports the button
 * and the option's style to a callback.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.feature.homearoundme.v2.MapStyle
import com.calberio.model.feature.homearoundme.v2.MapStyleOptions

internal class MapAroundMeOptionsToSettingsItemsUseCaseToSettingsItemListMapStylesStylesClosure1x1x1(
    private val onStyleClicked: (SettingsItem, MapStyle) -> Unit,
    private val options: MapStyleOptions
) : (SettingsItem.CheckableCircleButton) -> Unit {
    override fun invoke(settingsItem: SettingsItem.CheckableCircleButton) {
        // Reads the style from the held option on each click rather than capturing it when the
        // handler is built.
        onStyleClicked(settingsItem, options.style)
    }
}
