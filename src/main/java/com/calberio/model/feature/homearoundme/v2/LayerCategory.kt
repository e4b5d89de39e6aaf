/*
 * Groups map layer option entries under a category label string.
 */
package com.calberio.model.feature.homearoundme.v2

data class LayerCategory(
    val category: String,
    val types: List<MapLayerOptions>
)
