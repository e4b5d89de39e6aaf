/*
 * Turns one proximity-search entry, parsed by Gson from JSON in which each point kind has its own
 * key, into a domain Point. ProximityPointResponse holds one nullable field per kind, each bound
 * to its JSON key. toProximityPoint picks the first non-null field in a fixed order and hands it
 * to that kind's converter from the webservice point package. Any converter exception is logged
 * through Timber.parser with the raw response and then dropped, so callers only ever receive a
 * Point or null.
 */
package com.calberio.repository.proximity.data.model

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.core.data.point.BikeParkPointResponse
import com.calberio.webservice.core.data.point.BikeRentalAgencyPointResponse
import com.calberio.webservice.core.data.point.BikeSharingStationPointResponse
import com.calberio.webservice.core.data.point.CarSharingStationPointResponse
import com.calberio.webservice.core.data.point.ChargingStationPointResponse
import com.calberio.webservice.core.data.point.ClusteredLineStopPointPointResponse
import com.calberio.webservice.core.data.point.DisruptionPlaceResponse
import com.calberio.webservice.core.data.point.FreeFloatingVehiclePointResponse
import com.calberio.webservice.core.data.point.KickScooterStationPointResponse
import com.calberio.webservice.core.data.point.ParkAndRidePointResponse
import com.calberio.webservice.core.data.point.ParkPointResponse
import com.calberio.webservice.core.data.point.PointOfInterestResponse
import com.calberio.webservice.core.data.point.PointOfSalePointResponse
import com.calberio.webservice.core.data.point.RideSharingAdPointResponse
import com.calberio.webservice.core.data.point.RideSharingParkPointResponse
import com.calberio.webservice.core.data.point.RideSharingStationPointResponse
import com.calberio.webservice.core.data.point.SecureBikeParkPointResponse
import com.calberio.webservice.core.data.point.StopAreaPointResponse
import com.calberio.webservice.core.data.point.StopPointPointResponse
import com.calberio.log.Timber
import com.calberio.model.core.data.point.Point
import com.calberio.webservice.core.data.point.toBikeParkPoint
import com.calberio.webservice.core.data.point.toBikeRentalAgencyPoint
import com.calberio.webservice.core.data.point.toBikeSharingStationPoint
import com.calberio.webservice.core.data.point.toCarSharingStationPoint
import com.calberio.webservice.core.data.point.toChargingStationPoint
import com.calberio.webservice.core.data.point.toClusteredLineStopPointPoint
import com.calberio.webservice.core.data.point.toDisruptionPlacePoint
import com.calberio.webservice.core.data.point.toFreeFloatingVehiclePoint
import com.calberio.webservice.core.data.point.toKickScooterStationPoint
import com.calberio.webservice.core.data.point.toParkAndRidePoint
import com.calberio.webservice.core.data.point.toParkPoint
import com.calberio.webservice.core.data.point.toPointOfInterestPoint
import com.calberio.webservice.core.data.point.toPointOfSalePoint
import com.calberio.webservice.core.data.point.toRideSharingAdPoint
import com.calberio.webservice.core.data.point.toRideSharingParkPoint
import com.calberio.webservice.core.data.point.toRideSharingStationPoint
import com.calberio.webservice.core.data.point.toSecureBikeParkPoint
import com.calberio.webservice.core.data.point.toStopAreaPoint
import com.calberio.webservice.core.data.point.toStopPointPoint

/**
 * Gson fills these fields by JSON key, so the SerializedName strings must match the payload, not
 * the property names. Renaming a property is harmless, but editing a key silently leaves that
 * field null. Because every parameter has a default, Kotlin also emits a no-argument constructor,
 * and any key absent from the payload stays null. Most keys end in Point while the properties drop
 * that suffix, and pointOfInterest is the one key without it.
 */
data class ProximityPointResponse(
    @SerializedName("bikeParkPoint")
    val bikePark: BikeParkPointResponse? = null,
    @SerializedName("bikeRentalAgencyPoint")
    val bikeRentalAgency: BikeRentalAgencyPointResponse? = null,
    @SerializedName("bikeSharingStationPoint")
    val bikeSharingStation: BikeSharingStationPointResponse? = null,
    @SerializedName("carSharingStationPoint")
    val carSharingStation: CarSharingStationPointResponse? = null,
    @SerializedName("clusteredLineStopPoint")
    val clusteredLineStopPoint: ClusteredLineStopPointPointResponse? = null,
    @SerializedName("parkPoint")
    val park: ParkPointResponse? = null,
    @SerializedName("parkAndRidePoint")
    val parkAndRide: ParkAndRidePointResponse? = null,
    @SerializedName("stopAreaPoint")
    val stopArea: StopAreaPointResponse? = null,
    @SerializedName("stopPointPoint")
    val stopPoint: StopPointPointResponse? = null,
    @SerializedName("pointOfSalePoint")
    val pointOfSale: PointOfSalePointResponse? = null,
    @SerializedName("secureBikeParkPoint")
    val secureBikePark: SecureBikeParkPointResponse? = null,
    @SerializedName("freeFloatingVehiclePoint")
    val freeFloatingVehicle: FreeFloatingVehiclePointResponse? = null,
    @SerializedName("rideSharingStationPoint")
    val rideSharingStation: RideSharingStationPointResponse? = null,
    @SerializedName("rideSharingParkPoint")
    val rideSharingPark: RideSharingParkPointResponse? = null,
    @SerializedName("rideSharingAdPoint")
    val rideSharingAd: RideSharingAdPointResponse? = null,
    @SerializedName("chargingStationPoint")
    val chargingStation: ChargingStationPointResponse? = null,
    @SerializedName("kickScooterStationPoint")
    val kickScooterStation: KickScooterStationPointResponse? = null,
    @SerializedName("disruptionPlacePoint")
    val disruptionPlacePoint: DisruptionPlaceResponse? = null,
    @SerializedName("pointOfInterest")
    val pointOfInterest: PointOfInterestResponse? = null
)

// The first non-null point kind is mapped; mapping failures are logged and yield null.
fun ProximityPointResponse.toProximityPoint(): Point? {
    // Any exception thrown by a converter is caught here, so one malformed point turns into null
    // instead of failing the whole list.
    return runCatching {
        // Branch order is the precedence: if several kinds are set, only the earliest listed one
        // is mapped and the rest are ignored.
        when {
            // Each receiver is smart-cast to non-null after its check, so the converter is never
            // called on a null kind.
            bikePark != null -> bikePark.toBikeParkPoint()
            // Example: an entry holding both bikeRentalAgency and stopArea is mapped by this
            // branch alone, because it is tested first, and the stopArea data is dropped without
            // any log entry.
            bikeRentalAgency != null -> bikeRentalAgency.toBikeRentalAgencyPoint()
            // These smart casts compile only because the checked values are read-only properties
            // without custom getters, declared in the same module; turning one into a var would
            // require a local copy or a safe call.
            bikeSharingStation != null -> bikeSharingStation.toBikeSharingStationPoint()
            carSharingStation != null -> carSharingStation.toCarSharingStationPoint()
            // The property and its converter keep the doubled Point wording as they stand. A new
            // point kind needs both a property in the class and a branch in this when; otherwise
            // an entry holding only that kind falls through to null with no log entry.
            clusteredLineStopPoint != null -> clusteredLineStopPoint.toClusteredLineStopPointPoint()
            park != null -> park.toParkPoint()
            parkAndRide != null -> parkAndRide.toParkAndRidePoint()
            // stopArea is tested before stopPoint, so an entry carrying both yields the area
            // point, and swapping these two lines changes which point callers receive.
            stopArea != null -> stopArea.toStopAreaPoint()
            stopPoint != null -> stopPoint.toStopPointPoint()
            pointOfSale != null -> pointOfSale.toPointOfSalePoint()
            secureBikePark != null -> secureBikePark.toSecureBikeParkPoint()
            // A converter throwing in this or any other branch aborts the whole when, so later
            // kinds are never tried as a fallback. The result is null, not the next kind that is
            // set.
            freeFloatingVehicle != null -> freeFloatingVehicle.toFreeFloatingVehiclePoint()
            rideSharingStation != null -> rideSharingStation.toRideSharingStationPoint()
            rideSharingPark != null -> rideSharingPark.toRideSharingParkPoint()
            rideSharingAd != null -> rideSharingAd.toRideSharingAdPoint()
            chargingStation != null -> chargingStation.toChargingStationPoint()
            kickScooterStation != null -> kickScooterStation.toKickScooterStationPoint()
            // Unlike its siblings, this property keeps the Point suffix of its JSON key, and its
            // type name lacks the PointResponse ending the others use; the converter name follows
            // the property name.
            disruptionPlacePoint != null -> disruptionPlacePoint.toDisruptionPlacePoint()
            // With no kind set, null is returned without any log entry, unlike a converter
            // failure.
            pointOfInterest != null -> pointOfInterest.toPointOfInterestPoint()
            else -> null
        }
    }.onFailure {
        // Logs the class name, the whole response and the exception, then getOrNull turns the
        // failure into null.
        Timber.parser(ProximityPointResponse::class.simpleName ?: "Unknown", this, it)
    }.getOrNull()
}
