/*
 * Turns the vehicles of a car-sharing station into CarVehicleItem values for display. The plain
 * overload reads only the proximity cache. The suspend overload falls back to loading the
 * proximity list around a given position when the cache has no station for the id. Both convert
 * vehicles one at a time and log and drop any vehicle whose conversion throws, so one bad entry
 * does not empty the list. A missing item or a place that is not a station gives an empty list.
 */
package com.`is`.android.domain.usecases

import com.calberio.log.Timber
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.convertToCarVehicleItem
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.Proximity

class GetProximityCarStationCarVehiclesUseCase constructor(
    private val repository: ProximityRepository
) {

    operator fun invoke(itemId: String): List<CarVehicleItem> {
        // Returns an empty list when nothing is cached for itemId or the cached place is not a
        // car-sharing station.
        return repository.getProximityPlaceItemFromCache(itemId)?.place?.takeIf { it is Place.CarSharingStation }?.let { stationVehicles ->
            stationVehicles as Place.CarSharingStation
            stationVehicles.vehicles.mapNotNull {
                try {
                    it.convertToCarVehicleItem()
                } catch (e: Exception) {
                    Timber.parser(Place.CarSharingStation.Vehicle::class.simpleName ?: "Unknown", it, e)
                    null
                }
            }
        } ?: emptyList()
    }

    suspend operator fun invoke(latLng: LatLng, itemId: String): List<CarVehicleItem> {
        // The fallback also runs when the cached place exists but is not a station, because takeIf
        // turns it into null. It takes the first ProximityPlace in the list whose place id
        // matches.
        val station = repository.getProximityPlaceItemFromCache(itemId)?.place?.takeIf { it is Place.CarSharingStation } ?: run {
            // station not cached: look it up in the proximities around the given position
            val proximities = repository.getProximityListComponent(latLng).proximities
            proximities.filterIsInstance<Proximity.ProximityPlace>().find { it.place.id == itemId }?.place
        }
        // A place found through the fallback may still be another kind of place, so it is checked
        // here before its vehicles are read.
        return if(station is Place.CarSharingStation) {
            station.vehicles.mapNotNull {
                try {
                    it.convertToCarVehicleItem()
                } catch (e: Exception) {
                    Timber.parser(Place.CarSharingStation.Vehicle::class.simpleName ?: "Unknown", it, e)
                    null
                }
            }
        } else {
            emptyList()
        }
    }
}
