/*
 * Keys the journeyDepartures store by stop, line, direction, vehicle journey, destination and
 * start time, all nullable, and keys with equal fields are equal.
 */
package com.calberio.repository.journey.data

data class JourneyScheduleKey(

    val stopAreaId: String?,
    val stopPointId: String?,
    val toStopAreaId: String?,
    val toStopPointId: String?,
    val direction: String?,
    val lineId: String?,
    val vehicleJourneyId: String?,
    val destinationDisplay: String?,
    val startDateTime: String?,
)
