/*
 * Groups style options under a category label, such as the "STYLE" category that MapOptions reads.
 */
package com.calberio.model.feature.homearoundme.v2

data class MapStyleCategory(
    val category: String,
    val styles: List<MapStyleOptions>
)
