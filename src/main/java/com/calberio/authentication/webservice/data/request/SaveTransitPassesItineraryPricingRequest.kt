/*
 * Gson writes this body as a list of objects that each carry one id. toRequestBody builds that
 * list from a set of itineraries, taking each itinerary's itineraryId.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName
import com.calberio.model.authentication.data.user.TransitPassesItinerary

/**
 * Body of the call that saves the transit passes the user's fares are priced with, by id.
 */
data class SaveTransitPassesItineraryPricingRequest(
    @SerializedName("transitPassesItineraryPricing")
    val transitPassesItineraryPricing: List<Item>
) {
    data class Item(
        @SerializedName("id")
        val id: String
    )
}

/**
 * The list follows the set's iteration order, and an empty set gives an empty list.
 */
fun Set<TransitPassesItinerary>.toRequestBody() =
    SaveTransitPassesItineraryPricingRequest(map { SaveTransitPassesItineraryPricingRequest.Item(it.itineraryId) })
