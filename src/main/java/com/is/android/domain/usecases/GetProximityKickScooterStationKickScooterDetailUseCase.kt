/*
 * Builds the detail sheet for a single dock of a cached kick-scooter station. invoke finds the
 * station in the proximity cache, picks the dock whose id matches itemId, and assembles an
 * ItemDetailInfo from the dock's vehicle data, the station's location and operator brand, and the
 * dock's actions split by type. Some strings are resolved right away through Resources, while the
 * row titles stay as StringResource ids to be resolved later. Brands are read from the network
 * manager at call time.
 */
package com.`is`.android.domain.usecases

import android.content.res.Resources
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.R

class GetProximityKickScooterStationKickScooterDetailUseCase(
    private val repository: ProximityRepository?,
    private val networkManager: AppNetworkManager,
    private val resources: Resources,
) {
    /**
     * A getter rather than a stored value, so every read reflects the network currently held by
     * networkManager.
     */
    private val brands: Map<String, AppNetwork.Operator>
        get() = networkManager.network.brands

    /**
     * proximityItemId selects the station in the cache; itemId selects the dock within that
     * station.
     */
    operator fun invoke(
        proximityItemId: String,
        itemId: String,
    ): ItemDetailInfo =
        repository?.getProximityPlaceItemFromCache(proximityItemId)
            ?.place
            ?.let { it as? Place.KickScooterStation }
            ?.let { station ->
                station.docks
                    ?.find { it.id ==  itemId}
                    ?.let { dock ->
                        ItemDetailInfo(
                            id = dock.vehicleId,
                            name = dock.vehicleName.orEmpty(),
                            description = resources.getString(R.string.transport_bikestation_bike_title) + " " + dock.name,
                            infoList = mutableListOf(
                                DetailInfoItem(
                                    title = StringResource(R.string.free_floating_vehicle_autonomy),
                                    value = StringResource("${dock.batteryValue?.toString() ?: "0"}%")
                                ),
                                DetailInfoItem(
                                    title = StringResource(R.string.free_floating_vehicle_status),
                                    value = StringResource(
                                        resources.getString(
                                            when (dock.status) {
                                                Place.KickScooterStation.Dock.Status.DOCK_AVAILABLE -> R.string.bike_station_item_dock_available
                                                Place.KickScooterStation.Dock.Status.VEHICLE_AVAILABLE -> R.string.transport_vehiclestation_bike_available
                                                Place.KickScooterStation.Dock.Status.MAINTENANCE -> R.string.bike_station_item_bike_maintenance
                                                else -> null
                                            } ?: R.string.error_generic)
                                    )
                                )
                            ).apply {
                                // The lock-state row is added only when secured is known, which is
                                // why the list is mutable and extended in apply.
                                if (dock.secured != null) {
                                    add(
                                        DetailInfoItem(
                                            title = StringResource(R.string.transport_vehiclestation_bike_state),
                                            value = if (dock.secured == false) {
                                                StringResource(R.string.transport_vehiclestation_bike_locked)
                                            } else {
                                                StringResource(R.string.transport_vehiclestation_bike_unlocked)
                                            }
                                        )
                                    )
                                }
                            },
                            brand = brands[station.brandId]!!,
                            latLng = station.latLng,
                            primaryAction = dock.typeActions.firstOrNull { action -> action.type == Action.Type.PRIMARY },
                            secondaryActions = dock.typeActions.filter { action -> action.type == Action.Type.SECONDARY },
                            infoAction = dock.typeActions.firstOrNull { action -> action.type == Action.Type.TERTIARY }
                        )
                    }
            }!!
}
