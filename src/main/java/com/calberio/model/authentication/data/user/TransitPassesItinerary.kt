package com.calberio.model.authentication.data.user

/**
 * A transit pass itinerary registered by the user, by its id.
 */
data class TransitPassesItinerary(
    val itineraryId: String
)
