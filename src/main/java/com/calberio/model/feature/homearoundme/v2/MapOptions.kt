/*
 * Bundles the map's layer, filter, style and operator settings, and picks the active layer,
 * operator or style by taking the first enabled entry in list order.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapOptions(
    val layers: List<LayerCategory>,
    val filters: List<MapFilter>,
    val styles: List<MapStyleCategory>,
    val operatorLayers: List<MapOperatorOptions>
) {
    // Enabled style of the "STYLE" category, DEFAULT when there is none
    fun mapAppearanceStyle(): MapStyle =
        styles
            .firstOrNull { it.category == "STYLE" }
            ?.styles
            ?.firstOrNull { it.enabled }
            ?.style ?: MapStyle.DEFAULT

    /**
     * Flattens every category's types in list order, so the first enabled entry across all
     * categories wins; this returns null when nothing is enabled or when that entry's layer is
     * null.
     */
    fun activeLayer(): MapLayer? =
        layers
            .run {
                flatMap { it.types }
            }.firstOrNull { it.enabled }
            ?.layer

    /**
     * Returns the id of the first enabled operator, or null when none is enabled.
     */
    fun activeOperatorLayer(): String? =
        operatorLayers
            .firstOrNull { it.enabled }
            ?.operatorId
}
