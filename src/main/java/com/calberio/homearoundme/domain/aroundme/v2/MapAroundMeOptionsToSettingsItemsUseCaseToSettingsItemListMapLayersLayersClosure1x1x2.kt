/*
 * Turns a layer option into a click handler for a checkable circle button that reports the button,
 * the layer and the operator to a callback.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.model.feature.homearoundme.v2.MapLayer
import com.calberio.model.feature.homearoundme.v2.MapLayerOptions

internal class MapAroundMeOptionsToSettingsItemsUseCaseToSettingsItemListMapLayersLayersClosure1x1x2(
    private val onLayerClicked: (SettingsItem, MapLayer, String) -> Unit,
    private val options: MapLayerOptions
) : (SettingsItem.CheckableCircleButton) -> Unit {
    override fun invoke(settingsItem: SettingsItem.CheckableCircleButton) {
        // Skips the callback when the layer is null, and a null operator is passed as an empty
        // string.
        options.layer?.let { layer -> onLayerClicked(settingsItem, layer, options.operator.orEmpty()) }
    }
}
