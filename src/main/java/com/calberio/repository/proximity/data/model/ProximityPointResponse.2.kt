package com.calberio.repository.proximity.data.model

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
            bikeRentalAgency != null -> bikeRentalAgency.toBikeRentalAgencyPoint()
            bikeSharingStation != null -> bikeSharingStation.toBikeSharingStationPoint()
            carSharingStation != null -> carSharingStation.toCarSharingStationPoint()
            clusteredLineStopPoint != null -> clusteredLineStopPoint.toClusteredLineStopPointPoint()
            park != null -> park.toParkPoint()
            parkAndRide != null -> parkAndRide.toParkAndRidePoint()
            stopArea != null -> stopArea.toStopAreaPoint()
            stopPoint != null -> stopPoint.toStopPointPoint()
            pointOfSale != null -> pointOfSale.toPointOfSalePoint()
            secureBikePark != null -> secureBikePark.toSecureBikeParkPoint()
            freeFloatingVehicle != null -> freeFloatingVehicle.toFreeFloatingVehiclePoint()
            rideSharingStation != null -> rideSharingStation.toRideSharingStationPoint()
            rideSharingPark != null -> rideSharingPark.toRideSharingParkPoint()
            rideSharingAd != null -> rideSharingAd.toRideSharingAdPoint()
            chargingStation != null -> chargingStation.toChargingStationPoint()
            kickScooterStation != null -> kickScooterStation.toKickScooterStationPoint()
            disruptionPlacePoint != null -> disruptionPlacePoint.toDisruptionPlacePoint()
            // With no kind set, null is returned without any log entry, unlike a converter
            // failure.
            pointOfInterest != null -> pointOfInterest.toPointOfInterestPoint()
            else -> null
        }
    }.onFailure {
        // Logs the class name, the whole response and the exception, then getOrNull turns the
        // failure into null.
        Timber.parser(ProximityPointResponse::class.simpleName, this, it)
    }.getOrNull()
}
