/*
 * Defines the Gson-bound body of a journey search and the mappers that turn it into the app's
 * journey model. toGroupsContainer is the entry point: it walks each group, the group's result
 * container, each journey and each journey's paths, and hands every nested list to mapSafe.
 * Required fields are asserted with `!!`, `valueOf` or `Transport.from(...)!!`, so an absent or
 * unknown value throws inside the element being mapped. A few optional blocks, the ride-sharing
 * park and the pricing, catch their own failures and become null. The brands map, keyed by
 * operator id, is passed down unchanged and supplies every Operator except ride hailing's, which
 * prefers fleetInfo.
 */
package com.calberio.webservice.route.data

import android.util.Log
import com.calberio.log.Timber
import com.google.gson.annotations.SerializedName
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.journey.Journey
import com.calberio.model.core.data.journey.JourneyError
import com.calberio.model.core.data.journey.JourneyGroup
import com.calberio.model.core.data.journey.JourneyGroupsContainer
import com.calberio.model.core.data.journey.JourneysContainer
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import com.calberio.webservice.core.data.ActionResponse
import com.calberio.webservice.core.data.LineResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.msp.FleetInfoResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.toCommercialModeIconName
import com.calberio.webservice.core.data.toPlaceTypeAction
import com.calberio.webservice.core.data.mapSafe
import com.calberio.webservice.core.data.toStopPoint
import com.calberio.webservice.core.data.msp.toOperatorModel
import com.`is`.android.sharedextensions.setNullIfBlank
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Body of the journey search: groups of results, each holding the journeys between the two
 * points, and the errors of the search. Every field may be absent in the JSON; the mappers below
 * decide what is required.
 */
data class JourneysResponse(
    @SerializedName("errors") val errors: List<Error> = emptyList(),
    @SerializedName("groups") val groups: List<Group> = emptyList(),
) {
    /**
     * One search error; toError asserts type, code and message, so an entry missing any of the
     * three throws during its conversion.
     */
    data class Error(
        @SerializedName("type") val type: String? = null,
        @SerializedName("code") val code: String? = null,
        @SerializedName("message") val message: String? = null,
    )

    /**
     * A result section of the search; an absent display flag is read as false by toGroup, while
     * name is passed through and may stay null.
     */
    data class Group(
        @SerializedName("name") val name: String? = null,
        @SerializedName("display") val display: Boolean? = null,
        @SerializedName("errors") val errors: List<Error> = emptyList(),
        @SerializedName("results") val results: ResultJourney = ResultJourney(),
    ) {
        /**
         * Carries each boundary date in two forms; toJourneysContainer parses the ISO 8601 one
         * with ISO_8601_PATTERN and only falls back to the plain one with JOURNEYS_DATE_PATTERN.
         */
        data class ResultJourney(
            @SerializedName("journeysId") val journeysId: String? = null,
            @SerializedName("nextStartDate") val nextStartDate: String? = null,
            @SerializedName("nextStartDateIso8601") val nextStartDateIso8601: String? = null,
            @SerializedName("previousArrivalDate") val previousArrivalDate: String? = null,
            @SerializedName("previousArrivalDateIso8601") val previousArrivalDateIso8601: String? = null,
            @SerializedName("from") val from: StopPointResponse? = null,
            @SerializedName("to") val to: StopPointResponse? = null,
            @SerializedName("journeys") val journeys: List<Journey> = emptyList(),
        ) {
            /**
             * Mapped by toJourney, which treats most of these fields as required; carPrice and
             * summaryCode are the fields passed through even when null.
             */
            data class Journey(
                @SerializedName("id") val id: String? = null,
                @SerializedName("origin") val origin: String? = null,
                @SerializedName("realstartdatetime") val realstartdatetime: String? = null,
                @SerializedName("realStartDateTimeIso8601") val realStartDateTimeIso8601: String? = null,
                @SerializedName("arrivaldatetime") val arrivaldatetime: String? = null,
                @SerializedName("arrivalDateTimeIso8601") val arrivalDateTimeIso8601: String? = null,
                @SerializedName("totaltime") val totaltime: Int? = null,
                @SerializedName("totaltimewalker") val totaltimewalker: Int? = null,
                @SerializedName("totaldistancewalker") val totaldistancewalker: Int? = null,
                @SerializedName("co2") val co2: String? = null,
                @SerializedName("carco2") val carco2: String? = null,
                @SerializedName("carPrice") val carPrice: Int? = null,
                @SerializedName("changescount") val changescount: Int? = null,
                @SerializedName("criterion") val criterion: String? = null,
                @SerializedName("score") val score: Score? = null,
                @SerializedName("paths") val paths: List<Path> = emptyList(),
                @SerializedName("totalcost") val totalcost: Int? = null,
                @SerializedName("fareAvailability") val fareAvailability: String? = null,
                @SerializedName("fareinformations") val fareinformations: List<FareInformation> = emptyList(),
                @SerializedName("pricing") val pricing: PricingResponse? = null,
                @SerializedName("summaryCode") val summaryCode: String? = null,
                @SerializedName("modes") val modes: List<String> = emptyList(),
                @SerializedName("ridesharingOperator") val ridesharingOperator: String? = null,
                @SerializedName("journeyType") val journeyType: Int? = null,
            ) {
                // Shared by journeys and paths; both levels assert that the score and its value
                // are present.
                data class Score(
                    @SerializedName("value") val value: Int? = null,
                )

                // One leg of a journey; start, end, times, durations, distance, score, origin and
                // mode are asserted in toJourney, while each mode-specific block below is optional
                // and maps to null when absent.
                data class Path(
                    @SerializedName("origin") val origin: String? = null,
                    @SerializedName("mode") val mode: String? = null,
                    @SerializedName("startdatetime") val startdatetime: String? = null,
                    @SerializedName("startDateTimeIso8601") val startDateTimeIso8601: String? = null,
                    @SerializedName("arrivaldatetime") val arrivaldatetime: String? = null,
                    @SerializedName("arrivalDateTimeIso8601") val arrivalDateTimeIso8601: String? = null,
                    @SerializedName("start") val start: StopPointResponse? = null,
                    @SerializedName("end") val end: StopPointResponse? = null,
                    @SerializedName("waittime") val waittime: Int? = null,
                    @SerializedName("duration") val duration: Int? = null,
                    @SerializedName("commutetime") val commutetime: Int? = null,
                    @SerializedName("distance") val distance: Double? = null,
                    @SerializedName("score") val score: Score? = null,
                    @SerializedName("indications") val indications: List<Indication> = emptyList(),
                    @SerializedName("shapes") val shapes: List<String>? = null,
                    @SerializedName("vehiclejourney") val vehiclejourney: VehicleJourney? = null,
                    @SerializedName("freeFloatingVehicleInformation") val freeFloatingVehicleInformation: FreeFloatingVehicleInformation? = null,
                    @SerializedName("freeFloatingVehicleInformationCheckIn") val freeFloatingVehicleInformationCheckIn: FreeFloatingVehicleInformation? = null,
                    @SerializedName("rideHailingInformation") val rideHailingInformation: RideHailingInformation? = null,
                    @SerializedName("vtcInformation") val vtcInformation: VtcInformation? = null,
                    @SerializedName("carrental") val carrental: CarRental? = null,
                    @SerializedName("carRentalStation") val carRentalStation: CarRentalStation? = null,
                    @SerializedName("bikesharingstation") val bikesharingstation: BikeSharingStation? = null,
                    @SerializedName("kickScooterStation") val kickScooterStation: KickScooterStation? = null,
                    @SerializedName("userjourneys") val userjourneys: List<UserJourney>? = null,
                    @SerializedName("ridesharingOperator") val ridesharingOperator: String? = null,
                    @SerializedName("ridesharingads") val ridesharingads: List<RidesharingAd> = emptyList(),
                    @SerializedName("rideSharingPark") val rideSharingPark: RideSharingParkWrapper? = null,
                    @SerializedName("parking") val parking: Parking? = null,
                    @SerializedName("cost") val cost: Int? = null,
                    @SerializedName("disruptions") val disruptions: List<Disruption>? = null,
                    @SerializedName("taxiRides") val taxiRides: Taxi? = null,
                    @SerializedName("booking") val booking: Booking? = null,
                    @SerializedName("elevation") val elevation: Elevation? = null,
                ) {
                    // A turn-by-turn step; distance, duration and both start coordinates are
                    // required, while a missing instruction or icon becomes an empty string.
                    data class Indication(
                        @SerializedName("distance") val distance: Int? = null,
                        @SerializedName("duration") val duration: Double? = null,
                        @SerializedName("latStart") val latStart: Double? = null,
                        @SerializedName("lonStart") val lonStart: Double? = null,
                        @SerializedName("instruction") val instruction: String? = null,
                        @SerializedName("icon") val icon: String? = null,
                    )

                    // The public transport run of a path; its color and textColor act only as
                    // fallbacks when the line carries none.
                    data class VehicleJourney(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("destinationdisplay") val destinationdisplay: String? = null,
                        @SerializedName("direction") val direction: String? = null,
                        @SerializedName("color") val color: String? = null,
                        @SerializedName("textColor") val textColor: String? = null,
                        @SerializedName("line") val line: LineResponse? = null,
                        @SerializedName("operatorid") val operatorid: String? = null,
                    )

                    // Used for both the pick-up and the check-in block of a path; id and a mode
                    // known to Modes are required, and operatorId must be a key of brands,
                    // otherwise the conversion throws.
                    data class FreeFloatingVehicleInformation(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("name") val name: String? = null,
                        @SerializedName("mode") val mode: String? = null,
                        @SerializedName("operatorId") val operatorId: String? = null,
                    )

                    // waitingTime defaults to 0 when absent; the operator comes from fleetInfo
                    // when present, else from a brands lookup that may give null.
                    data class RideHailingInformation(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("serviceName") val serviceName: String? = null,
                        @SerializedName("waitingTime") val waitingTime: Int = 0,
                        @SerializedName("operatorId") val operatorId: String? = null,
                        @SerializedName("fleetInfo") val fleetInfo: FleetInfoResponse? = null,
                    )

                    // Every field is optional here; the operator is a brands lookup and stays null
                    // for an unknown or absent operatorId.
                    data class VtcInformation(
                        @SerializedName("serviceName") val serviceName: String? = null,
                        @SerializedName("waitingTime") val waitingTime: Int = 0,
                        @SerializedName("nbSeats") val nbSeats: Int = 0,
                        @SerializedName("bookingLink") val bookingLink: String? = null,
                        @SerializedName("operatorId") val operatorId: String? = null,
                    )

                    // Without an id the rental maps to null instead of failing, but once an id
                    // exists, brand, model and category are asserted.
                    data class CarRental(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("category") val category: String? = null,
                        @SerializedName("brand") val brand: String? = null,
                        @SerializedName("model") val model: String? = null,
                        @SerializedName("limitStartTime") val limitStartTime: String? = null,
                        @SerializedName("operatorId") val operatorId: String? = null,
                    )

                    // The id is copied as declared and the operator is a brands lookup that may be
                    // null.
                    data class CarRentalStation(
                        @SerializedName("id") val id: String,
                        @SerializedName("operatorId") val operatorId: String? = null,
                    )

                    /**
                     * The roadmap's step reads the station's place, its side of the ride (access
                     * "TO" to take a bike, else to leave it) and its counts from the journeys kept
                     * in the cache, so they are kept with it.
                     */
                    data class BikeSharingStation(
                        @SerializedName("id") val id: String,
                        @SerializedName("name") val name: String,
                        @SerializedName("operatorId") val operatorId: String? = null,
                        @SerializedName("chance") val chance: Chance? = null,
                        @SerializedName("lat") val lat: Double? = null,
                        @SerializedName("lon") val lon: Double? = null,
                        @SerializedName("access") val access: String? = null,
                        @SerializedName("status") val status: String? = null,
                        @SerializedName("bikes") val bikes: Int? = null,
                        @SerializedName("stands") val stands: Int? = null,
                    ) {
                        // Copied field by field into BikeSharingStationChance when the station
                        // carries one.
                        data class Chance(
                            @SerializedName("date") val date: String,
                            @SerializedName("bikes") val bikes: Double,
                            @SerializedName("stands") val stands: Double,
                            @SerializedName("origin") val origin: String,
                        )
                    }

                    /** An on-demand ride's booking, which the roadmap's step reads from the journeys kept in the cache. */
                    data class Booking(
                        @SerializedName("url") val url: String? = null,
                        @SerializedName("phoneNumber") val phoneNumber: String? = null,
                        @SerializedName("message") val message: String? = null,
                        @SerializedName("duration") val duration: Int? = null,
                    )

                    /** A bike ride's elevation profile, which the roadmap's chart draws from the journeys kept in the cache. */
                    data class Elevation(
                        @SerializedName("start") val start: Int? = null,
                        @SerializedName("end") val end: Int? = null,
                        @SerializedName("min") val min: Int? = null,
                        @SerializedName("max") val max: Int? = null,
                        @SerializedName("positiveelevation") val positiveelevation: Int? = null,
                        @SerializedName("origin") val origin: String? = null,
                        @SerializedName("details") val details: List<Detail>? = null,
                    ) {
                        /**
                         * One sample of the elevation profile; every field is optional.
                         */
                        data class Detail(
                            @SerializedName("distance") val distance: Int? = null,
                            @SerializedName("elevation") val elevation: Int? = null,
                            @SerializedName("lat") val lat: Double? = null,
                            @SerializedName("lon") val lon: Double? = null,
                        )
                    }

                    // Mapped with id and name as declared and the operator looked up in brands,
                    // which may give null.
                    data class KickScooterStation(
                        @SerializedName("id") val id: String,
                        @SerializedName("name") val name: String,
                        @SerializedName("operatorId") val operatorId: String? = null,
                    )

                    // Only the first entry of a path's userjourneys is mapped; vehicle, user and
                    // both addresses are read directly, while the driver alias is asserted.
                    data class UserJourney(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("vehicle") val vehicle: Vehicle,
                        @SerializedName("user") val user: User,
                        @SerializedName("ridesharingmode") val ridesharingmode: Int,
                        @SerializedName("departure") val departure: String,
                        @SerializedName("from") val from: Address,
                        @SerializedName("to") val to: Address,
                    ) {
                        /**
                         * Both values are copied into the ridesharing model as declared.
                         */
                        data class Vehicle(
                            @SerializedName("availableSeats") val availableSeats: Int,
                            @SerializedName("placesAvailability") val placesAvailability: Boolean,
                        )

                        /**
                         * Only addressId is read, giving the fromId and toId of the ridesharing
                         * model.
                         */
                        data class Address(
                            @SerializedName("addressId") val addressId: String,
                        )
                    }

                    // Shared by user journeys and ads: a missing alias throws in a user journey
                    // but only drops the ad, and imageUrl becomes the icon URI in both.
                    data class User(
                        @SerializedName("alias") val alias: String? = null,
                        @SerializedName("imageUrl") val imageUrl: String? = null,
                    )

                    // Only the first ad of a path is mapped, and only when its user has an alias.
                    data class RidesharingAd(
                        @SerializedName("id") val id: String? = null,
                        @SerializedName("user") val user: User? = null,
                    )

                    // Mapped inside a try block, so a missing access, car path or park makes
                    // rideSharingPark null without losing the path.
                    data class RideSharingParkWrapper(
                        @SerializedName("access") val access: String? = null,
                        @SerializedName("carPath") val carPath: CarPath? = null,
                        @SerializedName("rideSharingPark") val rideSharingPark: RideSharingParkResponse? = null,
                    ) {
                        /**
                         * Mode, shape and origin are all required once a wrapper is mapped; mode
                         * must be known to Modes.
                         */
                        data class CarPath(
                            @SerializedName("mode") val mode: String? = null,
                            @SerializedName("shape") val shape: String? = null,
                            @SerializedName("origin") val origin: String? = null,
                        )
                    }

                    // The operator is taken from parkingChild.operatorId through brands.
                    data class Parking(
                        @SerializedName("id") val id: String,
                        @SerializedName("operatorId") val operatorId: String? = null,
                        @SerializedName("parkingChild") val parkingChild: ParkingChild,
                    ) {
                        /**
                         * Its operatorId is the key looked up in brands for the parking's
                         * operator.
                         */
                        data class ParkingChild(
                            @SerializedName("operatorId") val operatorId: String? = null,
                        )
                    }

                    // Id, category and criticity are copied; a missing title or message throws for
                    // that disruption.
                    data class Disruption(
                        @SerializedName("id") val id: String,
                        @SerializedName("category") val category: String,
                        @SerializedName("criticity") val criticity: String,
                        @SerializedName("title") val title: String? = null,
                        @SerializedName("message") val message: String? = null,
                    )

                    // Copied with its rides, each ride and driver field read as declared.
                    data class Taxi(
                        @SerializedName("minTime") val minTime: Int,
                        @SerializedName("maxTime") val maxTime: Int,
                        @SerializedName("rides") val rides: List<Ride> = emptyList(),
                    ) {
                        /**
                         * Copied into Journey.Path.Taxi.Ride together with a driver built from
                         * Driver.
                         */
                        data class Ride(
                            @SerializedName("waitDuration") val waitDuration: Int,
                            @SerializedName("carDuration") val carDuration: Int,
                            @SerializedName("driver") val driver: Driver,
                        )

                        /**
                         * Each field is copied into Journey.Path.Taxi.Driver.
                         */
                        data class Driver(
                            @SerializedName("name") val name: String,
                            @SerializedName("association") val association: String,
                            @SerializedName("city") val city: String,
                            @SerializedName("phoneNumber") val phoneNumber: String,
                        )
                    }
                }

                // Only ticket is read by the mappers, through attemptTakeTicket.
                data class FareInformation(
                    @SerializedName("start") val start: StopPointResponse? = null,
                    @SerializedName("end") val end: StopPointResponse? = null,
                    @SerializedName("ticket") val ticket: FareInformationTicket? = null,
                ) {
                    /**
                     * Kept only when name is not blank and cost is present; currency defaults to
                     * EUR and isTransitPass to false.
                     */
                    data class FareInformationTicket(
                        @SerializedName("name") val name: String? = null,
                        @SerializedName("cost") val cost: Int? = null,
                        @SerializedName("currency") val currency: String? = null,
                        @SerializedName("isTransitPass") val isTransitPass: Boolean? = null,
                        @SerializedName("actions") val actions: List<ActionResponse> = emptyList(),
                    )
                }

                // Mapped inside runCatching, so any asserted field or unknown enum name here makes
                // the journey's pricing null rather than failing the journey.
                data class PricingResponse(
                    @SerializedName("totalcost") val totalcost: Int? = null,
                    @SerializedName("currency") val currency: String? = null,
                    @SerializedName("fareAvailability") val fareAvailability: String? = null,
                    @SerializedName("fareinformations") val fareinformations: List<FareInformation> = emptyList(),
                    @SerializedName("pricingInformation") val pricingInformation: PricingInformation? = null,
                    @SerializedName("fareSubscriptionCoverage") val fareSubscriptionCoverage: String? = null,
                    @SerializedName("fareLabels") val fareLabels: List<String> = emptyList(),
                    @SerializedName("displayFareDetails") val displayFareDetails: Boolean = false,
                ) {
                    /**
                     * When present, title and description are required; a failure voids the whole
                     * pricing through runCatching.
                     */
                    data class PricingInformation(
                        @SerializedName("title") val title: String? = null,
                        @SerializedName("description") val description: String? = null,
                        @SerializedName("link") val link: Link? = null,
                    ) {
                        /**
                         * Once a link is present both url and label are asserted.
                         */
                        data class Link(
                            @SerializedName("url") val url: String? = null,
                            @SerializedName("label") val label: String? = null,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Parses the Iso8601 fields; Z expects a numeric zone offset such as +0100, and this is the
 * default of formatDateTime.
 */
internal const val ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

/**
 * Fallback for journey and path times when no ISO 8601 value is present; it carries seconds and no
 * zone, so the default time zone applies.
 */
internal const val JOURNEY_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

/**
 * Fallback for a result's nextStartDate and previousArrivalDate; minutes precision and no zone.
 */
internal const val JOURNEYS_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm"

/**
 * Parses the receiver with the given pattern and throws ParseException when the text does not
 * match; callers rely on that to reject an element.
 */
internal fun String.formatDateTime(pattern: String = ISO_8601_PATTERN): Date {
    // A new formatter is built on every call, so no SimpleDateFormat instance is shared;
    // parse(String) may stop before the end, so a value with seconds read with
    // JOURNEYS_DATE_PATTERN keeps only hours and minutes.
    return SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
}

/**
 * Entry point of the mapping; brands is handed down to every journey for operator lookups by id.
 */
fun JourneysResponse.toGroupsContainer(brands: Map<String, Operator>): JourneyGroupsContainer {
    // mapSafe is applied to both lists, so an error or group whose conversion throws on a
    // `!!` is left out instead of failing the whole response.
    return JourneyGroupsContainer(errors = errors.mapSafe { it.toError() }, groups = groups.mapSafe { it.toGroup(brands) })
}

/**
 * Converts one group; a failure in its result container or assertions propagates to the mapSafe
 * call in toGroupsContainer.
 */
private fun JourneysResponse.Group.toGroup(brands: Map<String, Operator>): JourneyGroup {
    // A missing display flag becomes false so the section is hidden by default.
    return JourneyGroup(
        group = name,
        displaySection = display ?: false,
        errors = errors.mapSafe { it.toError() },
        results = results.toJourneysContainer(brands)
    )
}

/**
 * journeysId, from and to are asserted, so a container without them makes its whole group fail; a
 * missing boundary date just stays null.
 */
private fun JourneysResponse.Group.ResultJourney.toJourneysContainer(brands: Map<String, Operator>)
: JourneysContainer {
    // Each date tries the ISO field first and then the plain one; only when both are absent is the
    // date null.
    return JourneysContainer(
        id = journeysId!!,
        nextStartDate = nextStartDateIso8601?.formatDateTime() ?: nextStartDate?.formatDateTime(JOURNEYS_DATE_PATTERN),
        previousArrivalDate = previousArrivalDateIso8601?.formatDateTime() ?: previousArrivalDate?.formatDateTime(JOURNEYS_DATE_PATTERN),
        from = from!!.toStopPoint(),
        to = to!!.toStopPoint(),
        journeys = journeys.mapSafe { it.toJourney(brands) }
    )
}

/**
 * All three fields are asserted, so an error without a message is not turned into a JourneyError.
 */
private fun JourneysResponse.Error.toError() = JourneyError(type = type!!, code = code!!, message = message!!)

/**
 * Builds a Journey: scalar fields are asserted, paths and fares go through mapSafe, and pricing is
 * guarded by runCatching, so a bad path or fare affects only itself while a missing scalar fails
 * the journey.
 */
fun JourneysResponse.Group.ResultJourney.Journey.toJourney(brands: Map<String, Operator>): Journey {
    // Start and arrival prefer the ISO 8601 string; otherwise the plain string is asserted and
    // parsed with JOURNEY_DATE_PATTERN, so a journey with neither throws.
    return Journey(
        id = id!!,
        origin = origin!!,
        startDatetime = realStartDateTimeIso8601?.formatDateTime() ?: realstartdatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
        arrivalDatetime = arrivalDateTimeIso8601?.formatDateTime() ?: arrivaldatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
        totalTime = totaltime!!,
        totalTimeWalker = totaltimewalker!!,
        totalDistanceWalker = totaldistancewalker!!,
        co2 = co2!!,
        carCo2 = carco2!!,
        carPrice = carPrice,
        changesCount = changescount!!,
        criterion = criterion!!,
        score = Journey.Score(value = score!!.value!!),
        paths = paths.mapSafe { path ->
            val journey = path.vehiclejourney
            // Inside this lambda the receiver is still the journey, so unqualified names such as
            // ridesharingOperator refer to journey fields, and path fields are read through path.
            Journey.Path(
                origin = path.origin!!,
                transport = Transport.from(path.mode!!)!!,
                startDatetime = path.startDateTimeIso8601?.formatDateTime() ?: path.startdatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
                arrivalDatetime = path.arrivalDateTimeIso8601?.formatDateTime() ?: path.arrivaldatetime!!.formatDateTime(JOURNEY_DATE_PATTERN),
                start = path.start!!.toStopPoint(),
                end = path.end!!.toStopPoint(),
                waitTime = path.waittime!!,
                duration = path.duration!!,
                commuteTime = path.commutetime!!,
                distance = path.distance!!,
                score = Journey.Score(value = path.score!!.value!!),
                indications = path.indications
                    .mapSafe {
                        // Defaulting to an empty string keeps an indication without text instead
                        // of failing it.
                        val instruction = it.instruction.orEmpty()
                        val icon = it.icon.orEmpty()
                        // The coordinates are asserted, so an indication without a start point
                        // throws inside its own mapSafe call.
                        Journey.Path.Indication(
                            distance = it.distance!!,
                            duration = it.duration!!,
                            start = LatLng(
                                latitude = it.latStart!!,
                                longitude = it.lonStart!!
                            ),
                            instruction = instruction,
                            icon = icon
                        )
                    },
                shapes = path.shapes.orEmpty(),
                vehicleJourney = journey?.let {
                    // A vehicle journey without a line throws and takes the whole path with it.
                    val line = journey.line!!
                    // The line color is the line's, else the vehicle journey's, else the constant
                    // "000000"; textColor uses the same order but has no constant and may be null.
                    Journey.Path.VehicleJourney(
                        id = journey.id,
                        destinationDisplay = journey.destinationdisplay,
                        direction = journey.direction,
                        line = Line(
                            id = line.id!!,
                            lName = line.lName,
                            sName = line.sName!!,
                            color = line.color ?: journey.color ?: "000000",
                            operatorId = line.operatorId!!,
                            scheduleSearchModes = line.scheduleSearchModes,
                            favoriteModes = line.favoriteModes,
                            mode = Modes.fromEnumNullable(line.mode!!)!!,
                            modeImageName = line.commercialMode?.toCommercialModeIconName(),
                            codes = line.codes
                                .mapSafe { code ->
                                    Code(
                                        code.type!!,
                                        code.value!!
                                    )
                                },
                            imageTimestamp = line.imageTimestamp,
                            imageName = line.imageName,
                            hasTwitter = line.hasTwitter ?: false,
                            textColor = line.textColor ?: journey.textColor
                        )
                    )
                },
                freeFloatingVehicleInformation = path.freeFloatingVehicleInformation?.run {
                    // Unlike most operator lookups, brands[operatorId] is asserted here, so an
                    // unknown operator fails the path.
                    Journey.Path.FreeFloatingVehicleInformation(
                        id = id!!,
                        mode = Modes.fromEnumNullable(mode)!!,
                        name = name,
                        operator = brands[operatorId]!!
                    )
                },
                freeFloatingVehicleInformationCheckIn = path.freeFloatingVehicleInformationCheckIn?.run {
                    // Same conversion as the pick-up block, applied to the check-in vehicle.
                    Journey.Path.FreeFloatingVehicleInformation(
                        id = id!!,
                        mode = Modes.fromEnumNullable(mode)!!,
                        name = name,
                        operator = brands[operatorId]!!
                    )
                },
                rideHailingInformation = path.rideHailingInformation?.run {
                    // fleetInfo is converted first, and the brands lookup is used only when
                    // fleetInfo is absent or its conversion gives null.
                    Journey.Path.RideHailingInformation(
                        id = id,
                        serviceName = serviceName,
                        waitingTime = waitingTime,

                        operator = fleetInfo?.toOperatorModel() ?: brands[operatorId]
                    )
                },
                vtcInformation = path.vtcInformation?.run {
                    // All values are copied as read, and the operator stays null when operatorId
                    // is missing from brands.
                    Journey.Path.VtcInformation(
                        serviceName = serviceName,
                        waitingTime = waitingTime,
                        bookingLink = bookingLink,
                        nbSeats = nbSeats,
                        operator = brands[operatorId]
                    )
                },
                carRental = path.carrental?.run {
                    // A rental without an id yields null here, so only a rental with an id but no
                    // brand, model or category makes the path fail.
                    id?.let {
                        // brand, model and category are asserted while limitStartTime may be null.
                        Journey.Path.CarRental(
                            id = it,
                            brand = brand!!,
                            model = model!!,
                            category = category!!,
                            operator = brands[operatorId],
                            limitStartTime = limitStartTime
                        )
                    }
                },
                carRentalStation = path.carRentalStation?.run {
                    // The id is copied and the operator looked up in brands.
                    Journey.Path.CarRentalStation(
                        id = id,
                        operator = brands[operatorId]
                    )
                },
                bikeSharingStation = path.bikesharingstation?.run {
                    // Only id, name, operator and the chance are mapped here; chances is null when
                    // the station carries none.
                    Journey.Path.BikeSharingStation(
                        id = id,
                        name = name,
                        operator = brands[operatorId],
                        chances = chance?.run {
                            // Copies the chance's date, counts and origin one to one.
                            Journey.Path.BikeSharingStationChance(
                                date = date,
                                bikes = bikes,
                                stands = stands,
                                origin = origin
                            )
                        }
                    )
                },
                kickScooterStation = path.kickScooterStation?.run {
                    // Mapped with a nullable brands lookup, like the bike station.
                    Journey.Path.KickScooterStation(
                        id = id,
                        name = name,
                        operator = brands[operatorId]
                    )
                },
                ridesharing = if (!path.userjourneys.isNullOrEmpty()) {
                    // isNullOrEmpty smart-casts userjourneys to non-null, and only its first entry
                    // is used.
                    val userJourney = path.userjourneys[0]
                    // The operator comes from the journey's ridesharingOperator, while origin and
                    // the driver alias are asserted.
                    Journey.Path.Ridesharing(
                        id = userJourney.id,
                        availableSeats = userJourney.vehicle.availableSeats,
                        placesAvailability = userJourney.vehicle.placesAvailability,
                        origin = path.origin!!,
                        operator = brands[ridesharingOperator],
                        driverName = userJourney.user.alias!!,
                        iconUri = userJourney.user.imageUrl,
                        ridesharingmode = userJourney.ridesharingmode,
                        departureDate = userJourney.departure,
                        fromId = userJourney.from.addressId,
                        toId = userJourney.to.addressId
                    )
                } else {
                    // No user journeys means the path has no ridesharing block.
                    null
                },
                ridesharingAd = path.ridesharingads.firstOrNull()?.run {
                    // `return@run null` leaves this block with null when the first ad's user or
                    // alias is absent, so the ad is dropped and the path kept.
                    Journey.Path.RidesharingAd(
                        id = id,
                        driverName = user?.alias ?: return@run null,
                        iconUri = user?.imageUrl.orEmpty()
                    )
                },
                rideSharingPark = try {
                    // Every `!!` below can throw; the surrounding catch turns any of them into a
                    // null park.
                    path.rideSharingPark?.run {
                        // access, carPath and rideSharingPark are all required for the wrapper to
                        // exist.
                        Journey.Path.RideSharingParkWrapper(
                            access = access!!,
                            carPath = carPath!!.run {
                                // mode must be known to Modes and shape and origin present.
                                Journey.Path.RideSharingParkWrapper.CarPath(
                                    mode = Modes.fromEnumNullable(mode)!!,
                                    shape = shape!!,
                                    origin = origin!!
                                )
                            },
                            rideSharingPark = rideSharingPark!!.run {
                                // A missing capacity becomes -1 and a missing city an empty
                                // string, while id, name and coordinates are asserted.
                                Journey.Path.RideSharingParkWrapper.RideSharingPark(
                                    id = id!!,
                                    operatorId = operatorId,
                                    name = name!!,
                                    lat = lat!!,
                                    lon = lon!!,
                                    capacity = capacity ?: -1,
                                    city = city.orEmpty(),
                                    actions = actions.toPlaceTypeAction()
                                )
                            }
                        )
                    }
                } catch (ex: Throwable) {
                    // Logs at debug level only, then yields null so the path is kept.
                    Log.d("JourneysRes", "Could not convert into a ride sharing park, missing info")
                    null
                },
                parking = path.parking?.run {
                    // The operator comes from parkingChild's operatorId, looked up in brands.
                    Journey.Path.Parking(
                        id = id,
                        operator = brands[parkingChild.operatorId],
                    )
                },
                // A cost of -1 means the cost is unknown
                cost = if (path.cost != -1) path.cost else null,
                disruptions = path.disruptions?.mapSafe {
                    // A null list stays null rather than becoming empty; a disruption without
                    // title or message throws inside its mapSafe call.
                    Journey.Path.Disruption(
                        id = it.id,
                        category = it.category,
                        criticity = it.criticity,
                        title = it.title!!,
                        message = it.message!!
                    )
                },
                taxiRides = path.taxiRides?.let {
                    // Times are copied and each ride is mapped with its driver.
                    Journey.Path.Taxi(
                        minTime = it.minTime,
                        maxTime = it.maxTime,
                        rides = it.rides.mapSafe {
                            // Each ride is mapped on its own through mapSafe.
                            Journey.Path.Taxi.Ride(
                                waitDuration = it.waitDuration,
                                carDuration = it.carDuration,
                                driver = Journey.Path.Taxi.Driver(
                                    name = it.driver.name,
                                    association = it.driver.association,
                                    city = it.driver.city,
                                    phoneNumber = it.driver.phoneNumber
                                )
                            )
                        }
                    )
                }
            )
        },
        totalCost = totalcost!!,
        fareAvailability = fareAvailability?.let { Journey.FareAvailability.valueOf(it) },
        fareInformations = fareinformations.mapSafe { fareInformation ->
            fareInformation.attemptTakeTicket()?.let {
                // attemptTakeTicket has already required setNullIfBlank to give a non-null name
                // and a cost, so these two assertions rely on that check.
                Journey.FareInformation(
                    name = it.name.setNullIfBlank()!!,
                    cost = it.cost!!,
                    currency = it.currency ?: "EUR",
                    isTransitPass = it.isTransitPass ?: false,
                    actions = it.actions.toPlaceTypeAction()
                )
            }
        },
        pricing = runCatching {
            // runCatching catches every throw inside, including from valueOf, so a pricing with a
            // bad field becomes null while the journey survives.
            pricing?.let {
                // totalcost is asserted; currency defaults to EUR, and fareAvailability and
                // fareSubscriptionCoverage must match enum names exactly or valueOf throws.
                Journey.Pricing(
                    totalCost = it.totalcost!!,
                    currency = it.currency ?: "EUR",
                    fareAvailability = it.fareAvailability?.let { name -> Journey.FareAvailability.valueOf(name) },
                    fareInformations = it.fareinformations.mapSafe { fareInformation ->
                        fareInformation.attemptTakeTicket()?.let {
                            // Unlike the journey-level fares, the name is used as returned, which
                            // attemptTakeTicket has already checked for blankness.
                            Journey.FareInformation(
                                name = it.name!!,
                                cost = it.cost!!,
                                currency = it.currency ?: "EUR",
                                isTransitPass = it.isTransitPass ?: false,
                                actions = it.actions.toPlaceTypeAction()
                            )
                        }
                    },
                    pricingInformation = it.pricingInformation?.run {
                        // A pricing information block needs both title and description, or the
                        // whole pricing becomes null.
                        Journey.PricingInformation(
                            title = title!!,
                            description = description!!,
                            link = link?.run {
                                // url and label are both asserted when a link is present.
                                Journey.PricingInformation.Link(
                                    url = url!!,
                                    label = label!!
                                )
                            }
                        )
                    },
                    fareSubscriptionCoverage = it.fareSubscriptionCoverage?.let { name -> Journey.FareSubscriptionCoverage.valueOf(name) },
                    fareLabels = it.fareLabels,
                    displayFareDetails = it.displayFareDetails
                )
            }
        }.getOrNull(),
        summaryCode = summaryCode
    )
}

/**
 * Returns the ticket only when it has a cost and a name that setNullIfBlank keeps non-null, so
 * callers can treat both as present.
 */
private fun JourneysResponse.Group.ResultJourney.Journey.FareInformation.attemptTakeTicket(): JourneysResponse.Group.ResultJourney.Journey.FareInformation.FareInformationTicket? {
    // takeIf yields null for an absent ticket too, since it?.name is then null.
    return ticket.takeIf { it?.name?.setNullIfBlank() != null && it.cost != null }
        .also {
            // Logs at debug level whenever the ticket is skipped, whether it was absent or
            // incomplete; the fare is then dropped by the caller's `?.let`.
            if (it == null) {
                // Logs only; the caller drops the fare because this function returns null.
                Log.d("JourneyRes", "Skipped parsing fare information, name was blank/null or cost wasn't there")
            }
        }
}

