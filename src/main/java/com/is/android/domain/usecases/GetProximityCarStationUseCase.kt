/*
 * Loads a car-sharing station and its vehicles as a Result. It tries the proximity cache first and
 * otherwise fetches the station from the place repository's store. A station fetched this way is
 * written back into the proximity cache, so later cache-only lookups by the same id find it.
 * Failures are returned as Result.Error rather than thrown.
 */
package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.convertToCarVehicleItem
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.repository.proximity.data.model.Proximity

class GetProximityCarStationUseCase(
    private val proximityRepository: ProximityRepository,
    private val placeRepository: PlaceRepository
) {

    suspend operator fun invoke(itemId: String): Result<CarSharingStationItem> {
        val stationVehicles = proximityRepository.getProximityPlaceItemFromCache(itemId)?.place
            ?.takeIf { it is Place.CarSharingStation }?.let { it as Place.CarSharingStation }
            ?: runCatching {
                // The store call and the cast both run inside runCatching. A failed fetch or a
                // place that is not a station becomes null, and the cache write below is skipped.
                placeRepository.carSharingStation.get(itemId) as Place.CarSharingStation
            }.getOrNull()?.also { carSharingStation ->
                // une nouvelle proximité a été chargé, on va la sauvegarder dans le gestionnaire de cache
                proximityRepository.writeProximityPlaceItemIntoCache(
                    Proximity.ProximityPlace(
                        distance = carSharingStation.vehicles.firstOrNull()?.distance ?: 0,
                        place = carSharingStation
                    )
                )
            }
        // If neither source gave a station, stationVehicles!! throws inside this runCatching, and
        // the caller gets Result.Error holding that NullPointerException.
        return runCatching {
            Result.Success(
                CarSharingStationItem(
                    id = stationVehicles!!.id,
                    actions = stationVehicles.vehiclesAction,
                    vehicles = stationVehicles.vehicles.mapNotNull {
                        // A vehicle that fails to convert is logged and dropped. The call still
                        // succeeds with the remaining vehicles.
                        try {
                            it.convertToCarVehicleItem()
                        } catch (e: Exception) {
                            Timber.parser(Place.CarSharingStation.Vehicle::class.simpleName ?: "Unknown", it, e)
                            null
                        }
                    }
                )
            )
        }.getOrElse { Result.Error(it) }
    }
}
