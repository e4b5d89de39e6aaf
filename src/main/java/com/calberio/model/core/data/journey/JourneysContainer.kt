package com.calberio.model.core.data.journey

import com.calberio.model.core.data.place.Place
import java.util.Date

/**
 * This class associates compute parameters, results from compute service and errors
 */
data class JourneysContainer(
    /**
     * request id
     */
    val id: String,
    /**
     * cursor for next request, to navigate forward
     */
    val nextStartDate: Date?,
    /**
     * cursor for previous request, to navigate backward
     */
    val previousArrivalDate: Date?,
    /**
     * Departure
     */
    val from: Place.StopPoint,
    /**
     * Destination
     */
    val to: Place.StopPoint,
    /**
     * Valid routes
     */
    val journeys: List<Journey>
)
