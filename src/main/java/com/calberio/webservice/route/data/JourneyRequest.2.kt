package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

data class JourneyRequest(

    @SerializedName("accessible")
    val accessible: Boolean?,

    @SerializedName("bike")
    val bike: Bike?,

    @SerializedName("criterion")
    val criterion: String?,

    @SerializedName("debug")
    val debug: Debug?,

    @SerializedName("from")
    val from: From?,

    @SerializedName("departureDateTime")
    val departureDateTime: String?,

    @SerializedName("arrivalDateTime")
    val arrivalDateTime: String?,

    @SerializedName("excludedModes")
    val excludedModes: List<String>?,

    @SerializedName("excludedOperatorsId")
    val excludedOperators: List<String>?,

    @SerializedName("to")
    val to: To?,

    @SerializedName("via")
    val via: List<Via>?,

    @SerializedName("walk")
    val walk: Walk?,

    @SerializedName("car")
    val car: Car?,

    @SerializedName("park")
    val park: ParkParameters?,

    @SerializedName("useScholarLines")
    val useScholarLines: Boolean?,

    @SerializedName("evictLines")
    val evictLines: List<EvictLine> = emptyList(),

    @SerializedName("evictPoints")
    val evictStops: List<EvictStop> = emptyList(),

    @SerializedName("avoidDisruptions")
    val avoidDisruptions: Boolean = false,

    @SerializedName("journeysSummaryCodes")
    val summaryCodes: List<String>?
) {

    /**
     * The wire key for this object is "park" and it holds a nested "park" object, so the JSON
     * reads park.park.id.
     */
    data class ParkParameters(
        @SerializedName("leaveCarAtPark")
        val leaveCarAtPark: Boolean,

        @SerializedName("park")
        val park: Park?
    ) {
        data class Park(
            @SerializedName("id")
            val id: String
        )
    }

    /**
     * From, To and Via share the same id/latitude/longitude layout, but they are separate types,
     * so a change to one does not carry over to the others.
     */
    data class From(
        @SerializedName("id")
        val id: String,

        @SerializedName("latitude")
        val lat: Double,

        @SerializedName("longitude")
        val lon: Double
    )

    data class To(
        @SerializedName("id")
        val id: String,

        @SerializedName("latitude")
        val lat: Double,

        @SerializedName("longitude")
        val lon: Double
    )

    data class Via(
        @SerializedName("id")
        val id: String,

        @SerializedName("latitude")
        val lat: Double,

        @SerializedName("longitude")
        val lon: Double,

        @SerializedName("minDuration")
        val minDuration: Int?
    )

    /**
     * Speed is sent as a string, not a number; "1" is the default value.
     */
    data class Walk(
        @SerializedName("speed")
        val speed: String = "1",

        @SerializedName("maxDistance")
        val maxDistance: Int? = null
    )

    data class Car(
        @SerializedName("avoidTolls")
        val avoidTolls: Boolean = false
    )

    data class Bike(
        @SerializedName("speed")
        val speed: String = "1"
    )

    data class Debug(

        @SerializedName("enabled")
        val enabled: Boolean,

        @SerializedName("matchingThreshold")
        val matchingThreshold: Int,

        @SerializedName("multimodal")
        val multimodal: Boolean,

        @SerializedName("penaltyChange")
        val penaltyChange: Int,

        @SerializedName("penaltyWait")
        val penaltyWait: Int,

        @SerializedName("penaltyWalk")
        val penaltyWalk: Int,

        @SerializedName("penaltyWalkTime")
        val penaltyWalkTime: Int
    )

    /**
     * Mode is nullable and defaults to null, so when it is not set, Gson usually leaves it out of
     * the JSON.
     */
    data class EvictLine(
        @SerializedName("id")
        val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("mode")
        val mode: String? = null
    )

    data class EvictStop(
        @SerializedName("id")
        val id: String
    )
}
