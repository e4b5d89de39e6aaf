/*
 * Turns a proximity search response, read by Gson, into the app's domain model. ProximityResponses
 * carries two lists: proximity entries and shape wrappers. toProximityComponent walks each list on
 * its own. An entry is checked for a zone or a disruption place first, then handed to toProximity
 * for the place types. Each shape wrapper's line goes through toShape. Failures are caught per
 * item at both levels, so the result keeps every entry that converts and skips the rest.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.ClusteredLineStopPointResponse
import com.calberio.webservice.core.data.StopAreaResponse
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.place.BikeParkResponse
import com.calberio.webservice.core.data.place.BikeRentalAgencyResponse
import com.calberio.webservice.core.data.place.BikeSharingStationResponse
import com.calberio.webservice.core.data.place.CarSharingStationResponse
import com.calberio.webservice.core.data.place.ChargingStationResponse
import com.calberio.webservice.core.data.place.DisruptionPlaceResponse
import com.calberio.webservice.core.data.place.FreeFloatingVehicleResponse
import com.calberio.webservice.core.data.place.KickScooterStationResponse
import com.calberio.webservice.core.data.place.ParkAndRideResponse
import com.calberio.webservice.core.data.place.ParkResponse
import com.calberio.webservice.core.data.place.PointOfInterestResponse
import com.calberio.webservice.core.data.place.PointOfSaleResponse
import com.calberio.webservice.core.data.place.RideSharingAdResponse
import com.calberio.webservice.core.data.place.RideSharingParkResponse
import com.calberio.webservice.core.data.place.RideSharingStationResponse
import com.calberio.webservice.core.data.place.SecureBikeParkResponse
import com.calberio.webservice.core.data.place.TodZoneResponse
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.webservice.core.data.toLineStopPoint
import com.calberio.webservice.core.data.toStopArea
import com.calberio.webservice.core.data.toStopPoint
import com.calberio.webservice.core.data.place.toBikePark
import com.calberio.webservice.core.data.place.toBikeRentalAgency
import com.calberio.webservice.core.data.place.toBikeSharingStation
import com.calberio.webservice.core.data.place.toCarSharingStation
import com.calberio.webservice.core.data.place.toChargingStation
import com.calberio.webservice.core.data.place.toDisruptionPlace
import com.calberio.webservice.core.data.place.toFreeFloatingVehicle
import com.calberio.webservice.core.data.place.toKickScooterStation
import com.calberio.webservice.core.data.place.toParkAndRide
import com.calberio.webservice.core.data.place.toPark
import com.calberio.webservice.core.data.place.toPointOfInterest
import com.calberio.webservice.core.data.place.toPointOfSale
import com.calberio.webservice.core.data.place.toRideSharingAd
import com.calberio.webservice.core.data.place.toRideSharingPark
import com.calberio.webservice.core.data.place.toRideSharingStation
import com.calberio.webservice.core.data.place.toSecureBikePark
import com.calberio.webservice.core.data.place.toZoneTod

/**
 * One proximity entry. Every parameter has a default, so a key missing from the JSON leaves its
 * field null, or leaves distance at 0. An entry is expected to fill one typed field. When several
 * are filled, the branch order in toProximityComponent and toProximity decides which one is used.
 */
data class ProximityResponse(
    @SerializedName(value = "distance")
    val distance: Int = 0,
    @SerializedName(value = "bikePark")
    val bikePark: BikeParkResponse? = null,
    @SerializedName(value = "bikeRentalAgency")
    val bikeRentalAgency: BikeRentalAgencyResponse? = null,
    @SerializedName(value = "bikeSharingStation")
    val bikeSharingStation: BikeSharingStationResponse? = null,
    @SerializedName(value = "kickScooterStation")
    val kickScooterStation: KickScooterStationResponse? = null,
    @SerializedName(value = "carSharingStation")
    val carSharingStation: CarSharingStationResponse? = null,
    @SerializedName(value = "clusteredLineStopPoint")
    val clusteredLineStopPoint: ClusteredLineStopPointResponse? = null,
    @SerializedName(value = "park")
    val park: ParkResponse? = null,
    @SerializedName(value = "parkAndRide")
    val parkAndRide: ParkAndRideResponse? = null,
    @SerializedName(value = "stopArea")
    val stopArea: StopAreaResponse? = null,
    @SerializedName(value = "stopPoint")
    val stopPoint: StopPointResponse? = null,
    @SerializedName(value = "pointOfSale")
    val pointOfSale: PointOfSaleResponse? = null,
    @SerializedName(value = "secureBikePark")
    val secureBikePark: SecureBikeParkResponse? = null,
    @SerializedName(value = "freeFloatingVehicle")
    val freeFloatingVehicle: FreeFloatingVehicleResponse? = null,
    @SerializedName(value = "rideSharingStation")
    val rideSharingStation: RideSharingStationResponse? = null,
    @SerializedName(value = "rideSharingPark")
    val rideSharingPark: RideSharingParkResponse? = null,
    @SerializedName(value = "rideSharingAd")
    val rideSharingAd: RideSharingAdResponse? = null,
    @SerializedName(value = "chargingStation")
    val chargingStation: ChargingStationResponse? = null,
    @SerializedName(value = "todZone")
    val todZone: TodZoneResponse? = null,
    @SerializedName(value = "disruptionPlace")
    val disruptionPlace: DisruptionPlaceResponse? = null,
    @SerializedName(value = "pointOfInterest")
    val pointOfInterest: PointOfInterestResponse? = null,
)

/**
 * Builds the component from both response lists; an entry that fails to convert is logged and
 * dropped, so one bad item never fails the whole response.
 */
fun ProximityResponses.toProximityComponent(): ProximityComponent {
    // mapNotNull keeps the input order and drops every null. Nulls come from the catch below and
    // from entries with no recognised type. For example, three entries with the middle one
    // unrecognised yield a two-item list holding the first and third.
    val proximities = this.proximityResponses.mapNotNull {
        try {
            // Branch order sets precedence: a zone wins over a disruption place, which wins over
            // any place type, when an entry carries several.
            when {
                // The zone branch passes only the converted zone to ProximityZone, so the entry's
                // distance is not carried for todZone entries.
                it.todZone != null -> Proximity.ProximityZone(it.todZone.toZoneTod())
                it.disruptionPlace != null -> {
                    // Disruption places keep the entry's distance but are wrapped as a zone, not
                    // as a place.
                    Proximity.ProximityZone(it.disruptionPlace.toDisruptionPlace(it.distance))
                }
                else -> {
                    // toProximity catches its own conversion errors and returns null. A place that
                    // fails to convert therefore arrives here as null and is dropped without
                    // reaching the outer catch, so it is not logged through Timber.parser.
                    val proximityPlace = it.toProximity()
                    // Entries with no recognised place type yield null and are left out of the
                    // list.
                    if (proximityPlace != null) Proximity.ProximityPlace(it.distance, proximityPlace) else null
                }
            }
        } catch (e: Exception) {
            // Logs the response class name together with the offending item and the exception.
            // Returning null then removes the item through mapNotNull.
            Timber.parser(ProximityResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    }
    // Shapes are handled apart from proximities, so an error in one list never removes items from
    // the other.
    val shapes = this.shapeResponses.mapNotNull {
        try {
            // A wrapper with no shapeLine is skipped rather than treated as an error.
            it.shapeLine?.toShape()
        } catch (e: Exception) {
            Timber.parser(ShapesResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    }
    // Either list may be empty, for example when every entry fails or carries no known type. The
    // component is still built.
    return ProximityComponent(
        proximities,
        shapes
    )
}

/**
 * Returns the first non-null place type in this fixed order, or null when none is set; reordering
 * changes which type wins for an entry holding more than one.
 */
fun ProximityResponse.toProximity(): Place? {
    // The catch covers any Exception thrown by the converters. It logs a warning and returns null,
    // which the caller treats the same as an entry with no recognised place type.
    return try {
        when {
            bikePark != null -> bikePark.toBikePark()
            bikeRentalAgency != null -> bikeRentalAgency.toBikeRentalAgency()
            bikeSharingStation != null -> bikeSharingStation.toBikeSharingStation()
            kickScooterStation != null -> kickScooterStation.toKickScooterStation()
            carSharingStation != null -> carSharingStation.toCarSharingStation()
            clusteredLineStopPoint != null -> clusteredLineStopPoint.toLineStopPoint()
            park != null -> park.toPark()
            parkAndRide != null -> parkAndRide.toParkAndRide()
            // Because stopArea is tested before stopPoint, an entry carrying both becomes a stop
            // area and its stopPoint is ignored.
            stopArea != null -> stopArea.toStopArea()
            stopPoint != null -> stopPoint.toStopPoint()
            pointOfSale != null -> pointOfSale.toPointOfSale()
            secureBikePark != null -> secureBikePark.toSecureBikePark()
            freeFloatingVehicle != null -> freeFloatingVehicle.toFreeFloatingVehicle()
            rideSharingStation != null -> rideSharingStation.toRideSharingStation()
            rideSharingPark != null -> rideSharingPark.toRideSharingPark()
            rideSharingAd != null -> rideSharingAd.toRideSharingAd()
            chargingStation != null -> chargingStation.toChargingStation()
            // pointOfInterest is tested last, so it is used only when no other place field is set.
            pointOfInterest != null -> pointOfInterest.toPointOfInterest()
            else -> null
        }
    } catch (e: Exception) {
        // Logged at warning level through Timber.w, unlike the per-item Timber.parser call in
        // toProximityComponent.
        Timber.w(e, "Response item could not be converted to Proximity Item")
        null
    }
}

/**
 * Copies lineId, shape and color positionally into Shape. It is called inside the shape loop's
 * try, so an exception raised here drops only that shape.
 */
fun ShapeResponse.toShape() = Shape(
    lineId, shape, color
)
