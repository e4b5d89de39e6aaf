/*
 * Describes one outward or return direction with its display text; shapes and stop points default
 * to empty lists, and the crowd-sourcing report to null.
 */
package com.calberio.model.core.data.transport

import com.calberio.model.core.data.place.Place

data class Direction(
    val display: String,
    val direction: DirectionType,
    val shapes: List<String> = emptyList(),
    val stopPoints: List<Place.StopPoint> = emptyList(),
    val crowdSourcingReport: CrowdSourcingReport? = null,
) {
    enum class DirectionType {
        OUTWARD,
        RETURN,
    }
}
