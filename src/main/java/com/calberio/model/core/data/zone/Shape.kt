/*
 * Holds a shape whose geometries stay as strings until a caller-supplied decoder converts them;
 * style fields and radius are optional.
 */
package com.calberio.model.core.data.zone

import com.calberio.maps.model.LatLng

data class Shape(
    val type: Type,
    val geometries: List<String>,
    val fillColor: String? = null,
    val fillOpacity: String? = null,
    val strokeColor: String? = null,
    val strokeOpacity: String? = null,
    val strokeWeight: String? = null,
    val radius: Double? = null,
) {
    /**
     * Gives one LatLng list per geometry string, in the same order.
     */
    fun decodeGeometries(decoder: (String) -> List<LatLng>): List<List<LatLng>> =
        geometries.map(decoder)

    enum class Type { Circle, Polyline, Polygon }
}
