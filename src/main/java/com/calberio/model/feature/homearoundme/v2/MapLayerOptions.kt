/*
 * Holds one layer choice with an on/off flag; layer and operator may each be null.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapLayerOptions(
    val layer: MapLayer?,
    val operator: String?,
    val enabled: Boolean
)
