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
            repository.kickScooterStation.get(itemId)
        }.getOrNull()
        return placeFromCache?.docks?.mapNotNull {
            // A dock missing its vehicle name, or its battery value when available, throws inside
            // this block and is logged and dropped instead of failing the whole list.
            try {
                when (it.status) {
                    // Only VEHICLE_AVAILABLE docks are available; every other status becomes an
                    // unavailable item.
                    Place.KickScooterStation.Dock.Status.VEHICLE_AVAILABLE -> KickScooterStationItem.Available(
                        id = it.id,
                        stationId = placeFromCache.id,
                        name = it.name,
                        description = it.vehicleName!!,
                        // FIXME make api give vehicle batteryValue instead of dock one ??
                        // FIXME clean thoses '!!', cause if certain property missing in api,
                        // returned presentation can be wrong.
                        // Solution: Force presentation to be parsed,
                        // create two entityToPresentation parsing methods ,
                        // one forced and one optional
                        batteryValue = it.batteryValue!!,
                        action = null
                    )
                    else -> KickScooterStationItem.Unavailable(
                        id = it.id,
                        stationId = placeFromCache.id,
                        name = it.name,
                        description = it.vehicleName!!,
                        reasonRes = R.string.unavailable
                    )
                }
            } catch (e: Exception) {
                Timber.parser(Place.KickScooterStation.Dock::class.simpleName ?: "Unknown", it, e)
                null
            }
        }.orEmpty()
    }
}
