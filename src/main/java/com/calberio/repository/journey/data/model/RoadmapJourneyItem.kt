/*
 * Plain record of a journey id, an index, a journeys string and a type string.
 */
package com.calberio.repository.journey.data.model

data class RoadmapJourneyItem(
    val journeyId: String,
    val journeys: String,
    val journeyIndex: Int,
    val journeyType: String
)
