/*
 * Holds map items and shapes together; only mapItems can be reassigned after creation.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.repository.proximity.data.model.Shape

data class ProximityMapItems(
    var mapItems: List<MapItem> = emptyList(),
    val shapes: List<Shape> = emptyList()
)
