/*
 * Pairs one map style with a flag for whether it is the one in use.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapStyleOptions(
    val style: MapStyle,
    val enabled: Boolean
)
