/*
 * Maps list-side proximity items to their map-side counterparts. Each map class is imported under
 * a Map prefix so that both families of same-named types can be used in one file. The conversion
 * keeps only what a map marker is built from: the id, the coordinates and the operator brand. It
 * also passes mode and mode image name for clustered stop points, stop areas and free-floating
 * vehicles, and the subcategory id for points of interest. Anything else a list item holds is not
 * carried over.
 */
package com.calberio.homearoundme.data.model.aroundme

import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfInterest
import com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingAd
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.DisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.homearoundme.data.model.aroundme.map.BikePark as MapBikePark
import com.calberio.homearoundme.data.model.aroundme.map.BikeRentalAgency as MapBikeRentalAgency
import com.calberio.homearoundme.data.model.aroundme.map.BikeSharingStation as MapBikeSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.CarSharingStation as MapCarSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.ChargingStation as MapChargingStation
import com.calberio.homearoundme.data.model.aroundme.map.ClusteredLineStopPoint as MapClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.map.DisruptionPlace as MapDisruptionPlace
import com.calberio.homearoundme.data.model.aroundme.map.FreeFloatingVehicle as MapFreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.map.KickScooterStation as MapKickScooterStation
import com.calberio.homearoundme.data.model.aroundme.map.Park as MapPark
import com.calberio.homearoundme.data.model.aroundme.map.ParkAndRide as MapParkAndRide
import com.calberio.homearoundme.data.model.aroundme.map.PointOfInterest as MapPointOfInterest
import com.calberio.homearoundme.data.model.aroundme.map.PointOfSale as MapPointOfSale
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingAd as MapRideSharingAd
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingPark as MapRideSharingPark
import com.calberio.homearoundme.data.model.aroundme.map.RideSharingStation as MapRideSharingStation
import com.calberio.homearoundme.data.model.aroundme.map.SecureBikePark as MapSecureBikePark
import com.calberio.homearoundme.data.model.aroundme.map.StopArea as MapStopArea

/**
 * Dispatch uses runtime is-checks in a when, and the first matching branch wins, so branch order
 * matters only if one list class extends another. A subtype not named here reaches the else branch
 * and throws, so a new list item class needs its own branch or callers get an exception instead of
 * a marker. Free-floating vehicles pass brand before mode, while clustered stop points and stop
 * areas pass mode first, following each map constructor's positional order. Points of interest
 * pass only their subcategory id as poi.
 */
internal fun ProximityItem.toMapItem(): MapItem =
    when (this) {
        is BikePark -> MapBikePark(id, latLng, brand)
        is BikeRentalAgency -> MapBikeRentalAgency(id, latLng, brand)
        is BikeSharingStation -> MapBikeSharingStation(id, latLng, brand)
        is KickScooterStation -> MapKickScooterStation(id, latLng, brand)
        is CarSharingStation -> MapCarSharingStation(id, latLng, brand)
        is ChargingStation -> MapChargingStation(id, latLng, brand)
        is ClusteredLineStopPoint -> MapClusteredLineStopPoint(
            id,
            latLng,
            mode,
            modeImageName,
            brand
        )
        is FreeFloatingVehicle -> MapFreeFloatingVehicle(id, latLng, brand, mode, modeImageName)
        is Park -> MapPark(id, latLng, brand)
        is ParkAndRide -> MapParkAndRide(id, latLng, brand)
        is PointOfSale -> MapPointOfSale(id, latLng, brand)
        is RideSharingAd -> MapRideSharingAd(id, latLng, brand)
        is RideSharingPark -> MapRideSharingPark(id, latLng, brand)
        is RideSharingStation -> MapRideSharingStation(id, latLng, brand)
        is SecureBikePark -> MapSecureBikePark(id, latLng, brand)
        is StopArea -> MapStopArea(id, latLng, mode, modeImageName, brand)
        is DisruptionPlace -> MapDisruptionPlace(id, latLng, brand)
        is PointOfInterest -> MapPointOfInterest(id, latLng, brand, poi = subCategory.id)
        else -> throw Exception("Unknown ProximityItem Class")
    }
