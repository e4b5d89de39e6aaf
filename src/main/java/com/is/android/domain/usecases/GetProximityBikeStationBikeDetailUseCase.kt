/*
 * Builds the detail model for one dock of a cached bike sharing station: it looks up the proximity
 * place, keeps it only if it is a BikeSharingStation, picks the dock by id and fills an
 * ItemDetailInfo with bike identity, battery, status, lock state and the dock's typed actions. Any
 * break in that chain, including a null repository, ends in a NullPointerException from
 * Objects.requireNonNull rather than a null result.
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
import java.util.Objects

/**
 * This use case provide BikeStationBikes detail info to detail screen
 */
class GetProximityBikeStationBikeDetailUseCase(
    private val repository: ProximityRepository?,
    private val networkManager: AppNetworkManager,
    private val resources: Resources
) {
    /**
     * Read through a getter on every access, so it reflects the network current at call time; a
     * station whose brandId has no entry makes the !! below throw.
     */
    private val brands: Map<String, AppNetwork.Operator>
        get() = networkManager.network.brands

    /**
     * [itemId] : the id of the dock in the station,
     * [proximityItemId] : the id of the cached proximity place item
     * Throws if no matching dock is found.
     */
    operator fun invoke(proximityItemId: String, itemId: String): ItemDetailInfo {
        // Example: a dock with batteryValue 80 shows 80%, a null battery shows 0%, and a null
        // bikeId or bikeName becomes an empty string; secondaryActions keeps every SECONDARY
        // action in order, while primary and info take only the first PRIMARY and TERTIARY.
        return Objects.requireNonNull(repository?.getProximityPlaceItemFromCache(proximityItemId)?.place?.let { place ->
            place as? Place.BikeSharingStation
        }?.let { station ->
            station.docks?.firstOrNull { it.id == itemId }?.let { dock ->
                ItemDetailInfo(
                    id = dock.bikeId ?: "",
                    name = dock.bikeName ?: "",
                    description = resources.getString(R.string.transport_bikestation_bike_title) + " " + dock.name,
                    brand = brands[station.brandId]!!,
                    latLng = station.latLng,
                    infoList = mutableListOf<DetailInfoItem>(
                        DetailInfoItem(
                            title = StringResource(R.string.free_floating_vehicle_autonomy),
                            value = StringResource((dock.batteryValue?.toString() ?: "0") + "%"),
                        ),
                        DetailInfoItem(
                            title = StringResource(R.string.free_floating_vehicle_status),
                            value = StringResource(
                                resources.getString(
                                    when (dock.status) {
                                        // The when is an exhaustive expression with no else
                                        // branch, so any new Dock.Status value must get a string
                                        // here before this compiles.
                                        Place.BikeSharingStation.Dock.Status.BIKE_AVAILABLE -> R.string.transport_vehiclestation_bike_available
                                        Place.BikeSharingStation.Dock.Status.DOCK_AVAILABLE -> R.string.bike_station_item_dock_available
                                        Place.BikeSharingStation.Dock.Status.MAINTENANCE -> R.string.bike_station_item_bike_maintenance
                                        // These three statuses show the generic error text instead
                                        // of a dock-specific label.
                                        Place.BikeSharingStation.Dock.Status.DISCONNECTED,
                                        Place.BikeSharingStation.Dock.Status.IN_ERROR,
                                        Place.BikeSharingStation.Dock.Status.UNKNOWN ->
                                            R.string.error_generic
                                    }
                                )
                            ),
                        ),
                        DetailInfoItem(
                            title = StringResource(R.string.transport_vehiclestation_bike_state),
                            value = if (dock.secured == true) StringResource(R.string.transport_vehiclestation_bike_locked) else StringResource(
                                R.string.transport_vehiclestation_bike_unlocked
                            ),
                        ),

                        ),
                    primaryAction = dock.typeActions.firstOrNull { it.type == Action.Type.PRIMARY },
                    secondaryActions = dock.typeActions.filter { it.type == Action.Type.SECONDARY }.map { it },
                    infoAction = dock.typeActions.firstOrNull { it.type == Action.Type.TERTIARY },
                )
            }
        })
    }
}
