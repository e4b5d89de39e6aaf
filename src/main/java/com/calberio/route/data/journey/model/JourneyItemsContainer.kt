/*
 * Bundles journey items, per-section errors and set-wide metadata together.
 */
package com.calberio.route.data.journey.model

data class JourneyItemsContainer(
    val journeyItems: List<JourneyItem>,
    val sectionErrors: List<JourneyItem.Result.JourneyError>,
    val metadata: JourneySetMetadata
)
