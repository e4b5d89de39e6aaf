package com.calberio.repository.journey.data.model

/**
 * Information about a favorite or recent journey
 */

data class JourneyItem(
    val uuid: String,
    val journey: String,
    val type: JourneyType,
    var fromPoi: String? = null,
    var toPoi: String? = null,
    var departureDate: String? = null,
    var arrivalDate: String? = null
)
