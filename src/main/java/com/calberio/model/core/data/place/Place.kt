package com.calberio.model.core.data.place

/**
 * Car sharing, park and ride and free floating places use their address as the name when one is
 * present, and their name otherwise.
 */
fun Place.toPoi() : Poi{
    val placeName = when(this) {
        is Place.BikePark                   -> name
        is Place.BikeRentalAgency           -> name
        is Place.BikeSharingStation         -> name
        is Place.CarSharingStation          -> address ?: name
        is Place.ClusteredLineStopPoint     -> name
        is Place.Park                       -> name
        is Place.ParkAndRide                -> address ?: name
        is Place.StopPoint                  -> name
        is Place.StopArea                   -> name
        is Place.PointOfSale                -> name
        is Place.SecureBikePark             -> name
        is Place.FreeFloatingVehicle        -> address ?: name
        is Place.ExternalLocation           -> name
        is Place.RideSharingStation         -> name
        is Place.RideSharingPark            -> name
        is Place.RideSharingAd              -> name
        is Place.ChargingStation            -> name
        is Place.KickScooterStation         -> name
        is Place.PointOfInterest            -> name
    }
    // Only the name and position carry over, so the Poi gets the default address type and a
    // coordinate-based id.
    return Poi(name = placeName,
               latLng = latLng)
}
