/*
 * Carries per-network layout settings read from JSON through Gson, each setting a nullable list of
 * names or of typed entries. Only itinerary options get a typed view: getEnumItineraryOptions maps
 * the stored strings to ItineraryOption constants and returns an empty list when none are set.
 */
package com.`is`.android.domain.network

import com.google.gson.annotations.SerializedName
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork

/**
 * The last two lists default to empty rather than null, unlike the rest.
 */
data class NetworkLayoutOptions(
    @SerializedName("homePanel")
    var homePanel: List<String>? = null,

    @SerializedName("schedule")
    var schedule: List<String>? = null,

    @SerializedName("disruption")
    var disruption: List<AppNetwork.Layouts.Disruption>? = null,

    @SerializedName("itinerary_options")
    var itineraryOptions: List<String>? = null,

    @SerializedName("proximities")
    val proximities: List<Proximity>? = null,

    @SerializedName("moving")
    val moving: List<String>? = null,

    @SerializedName("itineraryResultLayout")
    val itineraryResultLayout: List<String>? = emptyList(),

    @SerializedName("networkMaps")
    val networkMaps: List<String>? = emptyList()
) {
    /**
     * Home card kinds; homePanel keeps plain strings, and this class never converts them.
     */
    enum class HomeCard {
        ONGOING_TRIPS, INCOMING_TRIPS, FAVOURITE_PLACES, SAVED_ROADMAPS, GENERAL_DISRUPTIONS,
        FAVOURITE_SCHEDULE_DISRUPTIONS, FAVOURITE_LINE_DISRUPTIONS, FAVOURITE_NEAR_SCHEDULES,
        FAVOURITE_SCHEDULES, NEAR_STOPAREAS, TOD_TRIPS, ETICKET_IN_USE, PROPOSED_RIDESHARING_TRIPS,
        ACTIVE_RIDESHARING_TRIPS, NETWORK_MAPS
    }

    // Unknown option names are logged and skipped
    fun getEnumItineraryOptions() = itineraryOptions?.mapNotNull {
        try {
            // Needs an exact, case-sensitive match to a constant name; anything else throws.
            AppNetwork.Layouts.ItineraryOption.valueOf(it)
        } catch (e: Exception) {
            Timber.parser(String::class.simpleName ?: "Unknown", it, e)
            // Returning null lets mapNotNull drop the entry, so the output can be shorter than the
            // input.
            null
        }
    } ?: listOf()
}
