/*
 * Models a computed trip as immutable Kotlin data classes whose only behaviour is the generated
 * equals, hashCode, toString and copy. A Journey holds trip-wide times, totals, a Score and
 * pricing, plus a list of Path legs. Each Path names its Transport, its start and end StopPoint
 * and its own times. It then carries optional objects for the vehicle, station, rental, ride or
 * parking of that leg. Every property is a val, so a changed value means a new instance built with
 * copy.
 */
package com.calberio.model.core.data.journey

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.Transport
import java.util.Date

/**
 * Two Journeys are equal only when every property matches, including the whole paths list, so
 * equality compares full leg contents rather than id alone. The Date fields are mutable
 * java.util.Date objects, and copy shares them rather than cloning them. totalCost,
 * fareAvailability and fareInformations repeat fields of the same name in Pricing. Nothing here
 * links the two sets, so code that builds a Journey must fill both if they are to agree.
 */
data class Journey(
    val id: String,
    val origin: String,
    val startDatetime: Date,
    val arrivalDatetime: Date,
    val totalTime: Int,
    val totalTimeWalker: Int,
    val totalDistanceWalker: Int,
    val co2: String,
    val carCo2: String,
    val carPrice: Int?,
    val changesCount: Int,
    val criterion: String,
    val score: Score,
    val paths: List<Path>,
    val totalCost: Int,
    val fareAvailability: FareAvailability?,
    val fareInformations: List<FareInformation>,
    val pricing: Pricing?,
    val summaryCode: String?,
) {
    /**
     * Holds one leg of the journey. The mode-specific fields are nullable and independent, so the
     * types allow several of them or none to be set. Readers should check the field that matches
     * transport rather than assume it is present. distance is a Double while
     * Journey.totalDistanceWalker is an Int, so adding leg distances into that total needs an
     * explicit conversion.
     */
    data class Path(
        val transport: Transport,
        val start: Place.StopPoint,
        val end: Place.StopPoint,
        val startDatetime: Date,
        val arrivalDatetime: Date,
        val waitTime: Int,
        val commuteTime: Int,
        val duration: Int,
        val distance: Double,
        val score: Score,
        val indications: List<Indication>,
        val shapes: List<String>,
        val vehicleJourney: VehicleJourney?,
        val freeFloatingVehicleInformation: FreeFloatingVehicleInformation?,
        val freeFloatingVehicleInformationCheckIn: FreeFloatingVehicleInformation?,
        val rideHailingInformation: RideHailingInformation?,
        val vtcInformation: VtcInformation?,
        val carRental: CarRental?,
        val carRentalStation: CarRentalStation?,
        val bikeSharingStation: BikeSharingStation?,
        val kickScooterStation: KickScooterStation?,
        val ridesharing: Ridesharing?,
        val ridesharingAd: RidesharingAd?,
        val rideSharingPark: RideSharingParkWrapper?,
        val parking: Parking?,
        val origin:String,
        val cost: Int?,
        val disruptions: List<Disruption>?,
        val taxiRides: Taxi?
    ) {
        /**
         * line is required even when id, destinationDisplay and direction are all null.
         */
        data class VehicleJourney (
            val id: String?,
            val line: Line,
            val destinationDisplay: String?,
            val direction: String?,
        )

        /**
         * Serves both freeFloatingVehicleInformation and freeFloatingVehicleInformationCheckIn on
         * Path. Unlike most info types here, mode and operator are non-null.
         */
        data class FreeFloatingVehicleInformation(
            val id: String,
            val name: String?,
            val mode: Modes,
            val operator : AppNetwork.Operator
        )

        data class RideHailingInformation(
            val id:String?,
            val serviceName: String?,
            val waitingTime: Int,
            val operator : AppNetwork.Operator?,
        )

        data class VtcInformation(
            val serviceName: String?,
            val waitingTime: Int,
            val nbSeats: Int,
            val bookingLink: String?,
            val operator : AppNetwork.Operator?,
        )

        data class Indication(
            val distance: Int,
            val duration: Double,
            val start: LatLng,
            val instruction: String,
            val icon: String
        )
        data class CarRental(
            val id: String,
            val category: String,
            val brand: String,
            val model: String,
            val limitStartTime: String?,
            val operator : AppNetwork.Operator?,
        )

        data class CarRentalStation(
            val id:String,
            val operator : AppNetwork.Operator?,
        )

        /**
         * chances is nullable, so a station may come without any BikeSharingStationChance data.
         */
        data class BikeSharingStation(
            val id: String,
            val name: String ,
            val operator : AppNetwork.Operator?,
            val chances : BikeSharingStationChance?
        )
        data class KickScooterStation(
            val id: String,
            val name: String,
            val operator : AppNetwork.Operator?,
        )

        /**
         * bikes and stands are Doubles rather than Ints.
         */
        data class BikeSharingStationChance(
            val date:String,
            val bikes: Double,
            val stands: Double,
            val origin : String
        )

        data class Ridesharing(
            val id: String?,
            val availableSeats: Int,
            val placesAvailability:Boolean,
            val origin: String,
            val operator : AppNetwork.Operator?,
            val driverName: String,
            val iconUri: String?,
            val ridesharingmode : Int,
            val departureDate : String,
            val fromId : String,
            val toId : String,
        )

        data class RidesharingAd(
            val id: String?,
            val driverName: String,
            val iconUri: String
        )

        /**
         * Every part is required, so a wrapper can't exist without both a CarPath and a
         * RideSharingPark.
         */
        data class RideSharingParkWrapper(
            val access: String,
            val carPath: CarPath,
            val rideSharingPark: RideSharingPark
        ){
            data class CarPath(
                val mode: Modes,
                val shape: String,
                val origin: String
            )
            data class RideSharingPark(
                val id : String,
                val operatorId: String?,
                val name : String,
                val lat: Double,
                val lon: Double,
                val city: String,
                val capacity: Int,
                val actions: List<Action>
            )
        }


        data class Parking(
            val id: String,
            val operator : AppNetwork.Operator?,
        )

        data class Disruption(
            val id: String,
            val title: String,
            val category: String,
            val criticity: String,
            val message: String,
        )
        /**
         * rides may be an empty list, and the types here enforce no relation between minTime,
         * maxTime and the rides.
         */
        data class Taxi(
            val maxTime:Int,
            val minTime: Int,
            val rides: List<Ride>,
            ){
            data class Ride(
                val carDuration: Int,
                val driver: Driver,
                val waitDuration:Int
            )
            data class Driver(
                val association: String,
                val city: String,
                val name: String,
                val phoneNumber: String
            )
        }
    }


    /**
     * Wraps a single Int, so journey and leg scores form their own type, and equal values give
     * equal Scores.
     */
    data class Score(
        val value: Int
    )

    /**
     * Both enums use the constants YES, PARTIAL and NO but are separate types. One can't be passed
     * where the other is expected, and converting needs a mapping by name.
     */
    enum class FareAvailability { YES, PARTIAL, NO }
    enum class FareSubscriptionCoverage { YES, PARTIAL, NO }

    data class FareInformation(
        val name: String,
        val cost: Int,
        val currency: String,
        val isTransitPass: Boolean,
        val actions: List<Action>,
    )

    data class PricingInformation(
        val title: String,
        val description: String,
        val link: Link?,
    ) {
        /**
         * Exists only inside PricingInformation.link, which is nullable. When a Link is present,
         * both url and label are required.
         */
        data class Link(
            val url: String,
            val label: String,
        )
    }

    /**
     * fareAvailability and fareSubscriptionCoverage are nullable, so null is a fourth state beside
     * the three enum constants. Code that reads them must handle that state.
     */
    data class Pricing(
        val totalCost: Int,
        val currency: String,
        val fareAvailability: FareAvailability?,
        val fareInformations: List<FareInformation>,
        val pricingInformation: PricingInformation?,
        val fareSubscriptionCoverage: FareSubscriptionCoverage?,
        val fareLabels: List<String>,
        val displayFareDetails: Boolean,
    )
}
