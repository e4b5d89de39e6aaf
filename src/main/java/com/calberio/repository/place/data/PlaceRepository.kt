/*
 * Declares the read API for places: one Store per place kind, each keyed by a String id, plus a
 * departures Store keyed by line, point and point type. Callers reach all of these stores through
 * a single PlaceRepository instance, which the Koin module binds to DefaultPlaceRepository as a
 * singleton.
 */
package com.calberio.repository.place.data

import com.dropbox.android.external.store4.Store
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.StopPointTimeSchedule
import com.calberio.model.core.data.transport.Direction

/**
 * Every place store is keyed by a String id; a place that could not be loaded fails the read.
 */
internal typealias PlaceDataRepository<PlaceType> = Store<String, PlaceType>

interface PlaceRepository {
    val stopArea: PlaceDataRepository<Place.StopArea>
    val stopPoint: PlaceDataRepository<Place.StopPoint>
    val pointOfSale: PlaceDataRepository<Place.PointOfSale>
    val pointOfInterest: PlaceDataRepository<Place.PointOfInterest>
    val parking: PlaceDataRepository<Place.Park>
    val parkAndRide: PlaceDataRepository<Place.ParkAndRide>
    val bikePark: PlaceDataRepository<Place.BikePark>
    val secureBikePark: PlaceDataRepository<Place.SecureBikePark>
    val carSharingStation: PlaceDataRepository<Place.CarSharingStation>
    val bikeSharingStation: PlaceDataRepository<Place.BikeSharingStation>
    val kickScooterStation: PlaceDataRepository<Place.KickScooterStation>
    val bikeRentalAgency: PlaceDataRepository<Place.BikeRentalAgency>
    val rideSharingPark: PlaceDataRepository<Place.RideSharingPark>
    val rideSharingStation: PlaceDataRepository<Place.RideSharingStation>
    val chargingStation: PlaceDataRepository<Place.ChargingStation>
    // Unlike the other stores, the stored value is itself a Result, so a failed lookup can arrive
    // as data; a success pairs the stop-point schedules with the directions they serve.
    val upcomingDepartures: Store<UpcomingDeparturesKey, Result<Pair<List<StopPointTimeSchedule>, List<Direction>>>>
    val clusteredLineStopPoint: PlaceDataRepository<Place.ClusteredLineStopPoint>
    val freeFloatingVehicle: PlaceDataRepository<Place.FreeFloatingVehicle>
}
