package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.calberio.model.core.data.transport.CrowdSourcingReport

/**
 * Data class representing grouped departures for the same line and direction.
 */
data class LineDepartureGroup(
    val lineId: String,
    val lineDirectionDisplay: String,
    val lineDirection: String?,
    val departures: List<StopPointTimeSchedule>,
    val stopPoint: Place.StopPoint,
    val crowdSourcingReport: CrowdSourcingReport? = null
)
