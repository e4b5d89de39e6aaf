/*
 * Congestion report for a line at a stop; only the rating is mutable.
 */
package com.calberio.model.crowdsourcing

data class Affluence(
    val lineId: String,
    val stopPointId: String,
    val fromStopAreaId: String?,
    val direction: String?,
    var congestionRating: CongestionRating
) {
}
