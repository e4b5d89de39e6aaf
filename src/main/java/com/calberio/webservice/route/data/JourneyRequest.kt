/*
 * Converts the core journey request model into the Gson body for the route service, and defines
 * that body's shape. The top-level extension builds each field through small per-part mappers,
 * turning the date choice into ISO 8601 strings and several empty lists into null. Items in the
 * via, evicted-line and evicted-stop lists are mapped one by one. An item whose conversion throws
 * is logged through Timber.parser and dropped, while the rest are kept. The nested data classes
 * mirror the JSON keys, and several Kotlin names differ from their wire names.
 */
package com.calberio.webservice.route.data

import com.calberio.log.Timber
import com.calberio.model.core.data.journey.JourneyRequest
import com.calberio.webservice.core.date.DATE_FORMAT_ISO_8601_TIME_ZONE
import com.`is`.android.sharedextensions.toStringWS
import java.util.Date
import com.google.gson.annotations.SerializedName

// Maps the core journey request model to the webservice request body.
internal fun JourneyRequest.toJourneyRequest(): com.calberio.webservice.route.data.JourneyRequest {

    val accessibleRequest = accessible
    val bikeRequest = bike?.toBike()
    val routePreferenceRequest = criterion

    val fareSystemIdsRequest = null
    val fromRequest = from?.toFrom()
    // Now is read from the clock when this runs, so it goes out as an explicit departure time.
    // Only Now or DepartureAt fill departure, and any other date type leaves it null.
    val departureAtRequest = when (dateTime) {
        is JourneyRequest.RouteDateType.Now -> {
            Date().toStringWS(DATE_FORMAT_ISO_8601_TIME_ZONE)
        }

        is JourneyRequest.RouteDateType.DepartureAt -> {
            dateTime.date.toStringWS(DATE_FORMAT_ISO_8601_TIME_ZONE)
        }

        else -> {
            null
        }
    }

    // Only ArrivalBy fills arrival, so at most one of departure and arrival is non-null; for
    // example, ArrivalBy at 18:00 gives a null departure and a formatted 18:00 arrival.
    val arrivalByRequest = when (dateTime) {
        is JourneyRequest.RouteDateType.ArrivalBy -> {
            dateTime.date.toStringWS(DATE_FORMAT_ISO_8601_TIME_ZONE)
        }

        else -> {
            null
        }
    }

    val toRequest = to?.toTo()
    val walkRequest = walk?.toWalk()
    val parkParametersRequest = park?.toParkParameters()
    // An empty via list becomes null, not an empty array. A non-empty list whose items all fail
    // still yields an empty list. With three vias where one throws, two are sent.
    val viasRequest = when {
        viaList.isEmpty() -> null
        else -> {
            viaList.mapNotNull {
                try {
                    it.toVia()
                } catch (e: Exception) {
                    // The class simple name labels the log entry, falling back to Unknown when
                    // reflection gives no name.
                    Timber.parser(JourneyRequest.Via::class.simpleName ?: "Unknown", it, e)
                    null
                }
            }
        }
    }

    // Empty exclusion lists become null, as empty summary codes do below, so default Gson settings
    // leave those keys out instead of sending empty arrays.
    val excludedModals = excludedModes.takeIf { it.isNotEmpty() }

    // The initializer reads the receiver's property, because a local is not in scope inside its
    // own initializer; avoidDisruption and summaryCodes below work the same way.
    val excludedOperators = excludedOperators.takeIf { it.isNotEmpty() }

    val carParametersRequest = car?.toCar()
    val useTranscoLines = useScholarLines
    // Unlike vias, evicted lines and stops are never null: an empty input gives an empty list, and
    // items whose conversion throws are logged and skipped.
    val evictLinesRequest = evictLines.mapNotNull {
        try {
            it.toEvictLine()
        } catch (e: Exception) {
            Timber.parser(JourneyRequest.EvictLine::class.simpleName ?: "Unknown", it, e)
            null
        }
    }
    val evictStopsRequest = evictStops.mapNotNull {
        try {
            it.toEvictStop()
        } catch (e: Exception) {
            Timber.parser(JourneyRequest.EvictStop::class.simpleName ?: "Unknown", it, e)
            null
        }
    }

    val avoidDisruption = avoidDisruption

    val summaryCodes = summaryCodes.takeIf { it.isNotEmpty() }

    // The arguments are positional and must follow the constructor order. Departure and arrival
    // share a type, as do several lists, so a swap would still compile but send values under the
    // wrong keys.
    return com.calberio.webservice.route.data.JourneyRequest(
        accessibleRequest,
        bikeRequest,
        routePreferenceRequest,
        fareSystemIdsRequest,
        fromRequest,
        departureAtRequest,
        arrivalByRequest,
        excludedModals,
        excludedOperators,
        toRequest,
        viasRequest,
        walkRequest,
        carParametersRequest,
        parkParametersRequest,
        useTranscoLines,
        evictLinesRequest,
        evictStopsRequest,
        avoidDisruption,
        summaryCodes
    )
}

internal fun JourneyRequest.Bike.toBike(): com.calberio.webservice.route.data.JourneyRequest.Bike {
    return com.calberio.webservice.route.data.JourneyRequest.Bike(speed = speed)
}

internal fun JourneyRequest.Car.toCar(): com.calberio.webservice.route.data.JourneyRequest.Car {
    return com.calberio.webservice.route.data.JourneyRequest.Car(avoidTolls = avoidTolls)
}

/**
 * A null parkPoiId gives a null park object, so only the leave-car flag is sent; a present id is
 * wrapped as Park(id).
 */
internal fun JourneyRequest.ParkParameters.toParkParameters(): com.calberio.webservice.route.data.JourneyRequest.ParkParameters {
    val leavePermit = leaveCarAtPark
    val park = parkPoiId?.let { poiId -> com.calberio.webservice.route.data.JourneyRequest.ParkParameters.Park(poiId) }
    return com.calberio.webservice.route.data.JourneyRequest.ParkParameters(leavePermit, park)
}

internal fun JourneyRequest.Walk.toWalk(): com.calberio.webservice.route.data.JourneyRequest.Walk {
    return com.calberio.webservice.route.data.JourneyRequest.Walk(speed, maxDistance)
}

/**
 * Flattens the POI into its id plus latitude and longitude; To and Via below do the same, and Via
 * also carries its duration as minDuration.
 */
internal fun JourneyRequest.From.toFrom(): com.calberio.webservice.route.data.JourneyRequest.From {
    return com.calberio.webservice.route.data.JourneyRequest.From(poi.id, poi.latLng.latitude, poi.latLng.longitude)
}

internal fun JourneyRequest.To.toTo(): com.calberio.webservice.route.data.JourneyRequest.To {
    return com.calberio.webservice.route.data.JourneyRequest.To(poi.id, poi.latLng.latitude, poi.latLng.longitude)
}

internal fun JourneyRequest.Via.toVia(): com.calberio.webservice.route.data.JourneyRequest.Via {
    return com.calberio.webservice.route.data.JourneyRequest.Via(poi.id, poi.latLng.latitude, poi.latLng.longitude, duration)
}

internal fun JourneyRequest.EvictLine.toEvictLine(): com.calberio.webservice.route.data.JourneyRequest.EvictLine {
    return com.calberio.webservice.route.data.JourneyRequest.EvictLine(id, name, mode)
}

internal fun JourneyRequest.EvictStop.toEvictStop(): com.calberio.webservice.route.data.JourneyRequest.EvictStop {
    return com.calberio.webservice.route.data.JourneyRequest.EvictStop(id)
}

/**
 * Gson writes each property under its SerializedName key, so excludedOperators goes out as
 * excludedOperatorsId, evictStops as evictPoints and summaryCodes as journeysSummaryCodes.
 */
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
     * Speed is a string that defaults to "1", the same default Bike uses.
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
