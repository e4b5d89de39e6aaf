/*
 * Identifies one departures lookup by line, point and point kind.
 */
package com.calberio.repository.place.data

data class UpcomingDeparturesKey(
    val lineId: String,
    val pointId: String,
    val pointType: Type
) {
    enum class Type { StopPoint, StopArea }
}
