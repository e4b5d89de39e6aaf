/*
 * Direction with display text, an OUTWARD or RETURN type, and shapes and stop points that default
 * to empty lists.
 */
package com.calberio.ktulu.schedules.model

import com.calberio.ktulu.schedules.model.place.StopPoint

data class Direction(
    val display: String,
    val direction: DirectionType,
    val shapes: List<String> = listOf(),
    val stopPoints: List<StopPoint> = listOf()
) {

    enum class DirectionType {
        OUTWARD, RETURN
    }
}
