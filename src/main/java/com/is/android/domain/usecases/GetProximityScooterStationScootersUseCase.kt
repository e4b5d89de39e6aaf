package com.`is`.android.domain.usecases

import com.dropbox.android.external.store4.get
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.calberio.repository.place.data.PlaceRepository
import com.`is`.android.R

class GetProximityScooterStationScootersUseCase(private val repository: PlaceRepository) {

    /**
     * Builds one item per dock; a failed station fetch or a station without docks gives an empty
     * list.
     */
    suspend operator fun invoke(itemId: String): List<KickScooterStationItem> {
        // Any failure while fetching the station is swallowed and treated as no station.
        val placeFromCache = runCatching {
            repository.getKickScooterStation().get(itemId)
        }.getOrNull()
        return placeFromCache?.docks?.mapNotNull {
            // A dock missing its vehicle name, or its battery value when available, throws inside
            // this block and is logged and dropped instead of failing the whole list.
            try {
                when (it.status) {
                    // Only VEHICLE_AVAILABLE docks are available; every other status becomes an
                    // unavailable item.
                    Place.KickScooterStation.Dock.Status.VEHICLE_AVAILABLE -> KickScooterStationItem.Available(
                        dockId = it.id,
                        placeId = placeFromCache.id,
                        label = it.name,
                        vehicleId = it.vehicleName!!,
                        // FIXME make api give vehicle batteryValue instead of dock one ??
                        // FIXME clean thoses '!!', cause if certain property missing in api,
                        // returned presentation can be wrong.
                        // Solution: Force presentation to be parsed,
                        // create two entityToPresentation parsing methods ,
                        // one forced and one optional
                        battery = it.batteryValue!!
                    )
                    else -> KickScooterStationItem.Unavailable(
                        dockId = it.id,
                        placeId = placeFromCache.id,
                        label = it.name,
                        vehicleId = it.vehicleName!!,
                        labelUnavailable = R.string.unavailable
                    )
                }
            } catch (e: Exception) {
                Timber.parser(Place.KickScooterStation.Dock::class.simpleName ?: "Unknown", it, e)
                null
            }
        }.orEmpty()
    }
}
