/*
 * Plain data holder for a transit pass itinerary pricing entry, every field nullable.
 */
package com.calberio.authentication.webservice.data.user

data class UserTransitPassesItineraryPricingResponse(
    val id: String? = null,
    val name: String? = null,
    val mode: String? = null,
    val operatorId: String? = null
)
