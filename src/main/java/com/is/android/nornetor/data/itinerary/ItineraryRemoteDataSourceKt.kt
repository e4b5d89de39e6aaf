@file:JvmName("ItineraryRemoteDataSourceKt")

package com.`is`.android.nornetor.data.itinerary

import fr.nornetor.core.itinerary.Itinerary

// Counts the bike section's instructions, leaving out shared-bike and via-location markers
fun Itinerary.isValid(nbIntermediates: Int): Boolean =
    this.sections.firstOrNull { it.isBike() }?.bikeDetails?.instructions?.filterNot {
        // These types are excluded; if no bike section or instructions exist, the null size never
        // equals nbIntermediates, giving false.
        it.type == "TAKE_SHARED_BIKE" || it.type == "DROP_SHARED_BIKE" || it.type == "REACHED_THE_STATION" || it.type == "REACH_VIA_LOCATION"
    }?.size == nbIntermediates
