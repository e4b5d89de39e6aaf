/*
 * Turns the docks of a cached bike sharing station into list rows: docks with a bike available
 * become Available items with name, bike name and battery, and every other status becomes
 * Unavailable with a fixed reason string. A dock whose required fields are null is logged and
 * dropped rather than failing the whole list.
 */
package com.`is`.android.domain.usecases

import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.R

/**
 *
 * This use case provide list of BikeStationItem for the specific
 * [itemId] which is the item place id of a [BikeSharingStation]
 */
class GetProximityBikeStationBikesUseCase(
    private val repository: ProximityRepository,
) {

    operator fun invoke(itemId: String): List<BikeStationItem> {
        // A missing item, a place that is not a station, or a null docks list yields an empty
        // list.
        return repository.getProximityPlaceItemFromCache(itemId)?.place?.let { place ->
            place as? Place.BikeSharingStation
        }?.let { station ->
            station.docks?.mapNotNull { item ->
                try {
                    when (item.status) {
                        Place.BikeSharingStation.Dock.Status.BIKE_AVAILABLE -> {
                            // bikeName and batteryValue are asserted with !!, and Unavailable
                            // asserts bikeName too; a null throws, and the catch below logs it.
                            BikeStationItem.Available(
                                id = item.id,
                                stationId = station.id,
                                name = item.name,
                                description = item.bikeName!!,
                                batteryValue = item.batteryValue!!,
                                action = null,
                            )
                        }
                        else -> { // tous les autres status indique que le vélo est indisponible
                            BikeStationItem.Unavailable(
                                id = item.id,
                                stationId = station.id,
                                name = item.name,
                                description = item.bikeName!!,
                                reasonRes = R.string.unavailable,
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.parser(
                        Place.BikeSharingStation.Dock::class.simpleName
                            ?: "Unknown", item, e
                    )
                    // Returning null lets mapNotNull drop this dock, so the list may hold fewer
                    // rows than docks.
                    null
                }

            }
        } ?: emptyList<BikeStationItem>()
    }
}
