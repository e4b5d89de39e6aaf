/*
 * Gson fills this class, one field per JSON key named in its SerializedName, and the nested
 * objects become the small classes below, none of which hold logic. Every constructor parameter
 * has a default, so Kotlin emits a no-argument constructor. Gson uses that constructor, so a key
 * missing from the payload keeps its default value. Most fields then stay null, from gets an empty
 * From, and steps and requests get empty lists.
 */
package com.`is`.android.data.userjourney.model

import com.google.gson.annotations.SerializedName

/**
 * One user journey as the userjourneys endpoints send it: an on-demand (TOD) trip with its steps,
 * vehicle and early pickup state, or a ridesharing trip with its ad and requests. Every field may
 * be missing from the payload; the mappings in UserJourneyResponseKt check what they need.
 */
data class UserJourneyResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("departure") val departure: String? = null,
    @SerializedName("arrival") val arrival: String? = null,
    @SerializedName("earliestDeparture") val earliestDeparture: String? = null,
    @SerializedName("latestDeparture") val latestDeparture: String? = null,
    @SerializedName("from") val from: From = From(),
    @SerializedName("to") val to: To? = null,
    @SerializedName("steps") val steps: List<Step> = emptyList(),
    @SerializedName("tripKind") val tripKind: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("vehicle") val vehicle: Vehicle? = null,
    @SerializedName("contactPhone") val contactPhone: String? = null,
    @SerializedName("statusstring") val statusstring: String? = null,
    @SerializedName("earlyPickupAvailability") val earlyPickupAvailability: String? = null,
    @SerializedName("isReady") val isReady: Boolean? = null,
    @SerializedName("requests") val requests: List<Request> = emptyList(),
    @SerializedName("ridesharingtype") val ridesharingtype: String? = null,
    @SerializedName("ridesharingad") val ridesharingad: Ridesharingad? = null,
    @SerializedName("warningMessages") val warningMessages: List<String>? = null,
) {
    /**
     * From has the same shape as To, but the parent defaults from to an empty From instead of
     * null, so from.address can be read without first checking from.
     */
    data class From(@SerializedName("address") val address: String? = null)

    data class To(@SerializedName("address") val address: String? = null)

    /**
     * Each end of a step has an earliest and a latest time, kept as the strings the server sends.
     */
    data class Step(
        @SerializedName("earliestDeparture") val earliestDeparture: String? = null,
        @SerializedName("latestDeparture") val latestDeparture: String? = null,
        @SerializedName("earliestArrival") val earliestArrival: String? = null,
        @SerializedName("latestArrival") val latestArrival: String? = null,
        @SerializedName("from") val from: Stop? = null,
        @SerializedName("to") val to: Stop? = null,
    ) {
        /**
         * One end of a step, with the public transport information shown for it.
         */
        data class Stop(@SerializedName("publicInfo") val publicInfo: List<PublicInfo>? = null)

        /**
         * Passed on to the stop information screen as the server sends it.
         */
        class PublicInfo
    }

    /**
     * The vehicle booked for an on-demand trip, shown as the server sends it.
     */
    class Vehicle

    /**
     * Any? makes Gson build a generic value: a JSON object arrives as a map, an array as a list
     * and a number as a Double.
     */
    data class Request(@SerializedName("otheruser") val otheruser: Any? = null)

    data class Ridesharingad(@SerializedName("hour") val hour: String? = null)
}
