/*
 * Builds the detail view of one vehicle at a car-sharing station, using only the proximity cache.
 * The cached place is looked up by the proximity id and kept only if it is a car-sharing station.
 * The vehicle is then found by id and combined with the station's address, position and brand into
 * labelled info rows and typed actions. The brand comes from the current network's operators,
 * keyed by the station's brand id. If any step finds nothing, the trailing !! throws a
 * NullPointerException instead of returning a value.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.serveractionsviews.DetailInfoItem
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.proximity.data.ProximityRepository
import com.`is`.android.R

/**
 * The repository may be null; in that case the whole lookup chain in invoke yields null.
 */
class GetProximityCarStationCarDetailUseCase constructor(
    private val repository: ProximityRepository?,
    private val networkManager: AppNetworkManager
) {

    /**
     * This getter reads networkManager.network on every access, so it uses whatever network is
     * current at call time.
     */
    private val brands: Map<String, AppNetwork.Operator?>
        get() = networkManager.network.brands

    /**
     * proximityItemId selects the cached station and itemId selects the vehicle inside it. A miss
     * on either id ends at the final !!.
     */
    operator fun invoke(proximityItemId: String, itemId: String): ItemDetailInfo =
        repository?.getProximityPlaceItemFromCache(proximityItemId)?.place?.takeIf { it is Place.CarSharingStation }?.let { stationVehicles ->
            stationVehicles as Place.CarSharingStation
            stationVehicles.vehicles.find { it.id == itemId }?.let { vehicle ->
                val id = vehicle.id
                // A brandId with no entry in the map, or one mapped to null, throws here.
                val operator = brands[stationVehicles.brandId]!!
                val latLng = stationVehicles.latLng
                // Rows are added in a fixed order: address, category, then name. Address and
                // category are skipped when null, so the list holds one to three rows. For
                // example, a station with no address and a vehicle with a category gives category
                // then name.
                val info = mutableListOf<DetailInfoItem>().apply {
                    stationVehicles.address?.let {
                        this@apply.add(
                            DetailInfoItem(
                                title = StringResource(R.string.maas_booking_start_address_title),
                                value = StringResource(it)
                            )
                        )
                    }
                    vehicle.category?.let {
                        this@apply.add(
                            DetailInfoItem(
                                title = StringResource(R.string.maas_booking_vehicle_category_title),
                                value = StringResource(it)
                            )
                        )
                    }
                    this@apply.add(
                        DetailInfoItem(
                            title = StringResource(R.string.maas_booking_vehicle_name_title),
                            value = StringResource(vehicle.name)
                        )
                    )
                }
                val description = vehicle.info
                // Only the first PRIMARY and the first TERTIARY action are used. All SECONDARY
                // actions are kept in their original order.
                val bookButtonAction = vehicle.typeActions.find { it.type == Action.Type.PRIMARY }
                val secondaryActions = vehicle.typeActions.filter { it.type == Action.Type.SECONDARY }.map { it }
                val tertiaryAction = vehicle.typeActions.find { it.type == Action.Type.TERTIARY }

                ItemDetailInfo(
                    id = id,
                    description = description,
                    brand = operator,
                    latLng = latLng,
                    infoList = info,
                    primaryAction = bookButtonAction,
                    secondaryActions = secondaryActions,
                    infoAction = tertiaryAction
                )
            }
        }!!
}
