/*
 * Resolves a detailed proximity item for an id and position by trying three sources in order:
 * cached place items, cached zone items, then a fresh nearby list from
 * GetProximityListItemsUseCase. The first hit returns at once, so each later source runs only
 * after the earlier ones miss. Proximity filters come from the layouts repository, while operator
 * brands come from the app network.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.toZoneItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.get

class GetProximityDetailedItemUseCase(
    private val getProximityList: GetProximityListItemsUseCase,
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources,
    private val layoutsRepository: LayoutsRepository,
) {

    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands

    suspend operator fun invoke(
        id: String,
        latLng: LatLng,
    ): Result<ProximityItem> {
        // The place cache is queried with both id and latLng, and a hit keeps its cached distance
        // in the mapped item.
        repository.getProximityPlaceItemFromCache(id = id, latLng = latLng)?.let { proximityPlaceItem ->
            return Result.Success(
                proximityPlaceItem.place.toProximityItem(
                    resources = resources,
                    operators = operators,
                    proximities = layoutsRepository.layouts.get().proximityFilters,
                    distance = proximityPlaceItem.distance
                )
            )
        }

        // Zones are looked up by id alone and are mapped without any distance.
        repository.getProximityZoneItemFromCache(id = id)?.let { proximityZoneItem ->
            return Result.Success(
                proximityZoneItem.zone.toZoneItem(
                    resources = resources,
                    operators = operators,
                    proximities = layoutsRepository.layouts.get().proximityFilters,
                )
            )
        }

        // As a last resort, only the items returned for limit 5 around latLng are searched. A
        // ClusteredLineStopPoint matches on exact coordinate equality regardless of id; every
        // other item matches on id.
        val itemIndex = getProximityList(latLng = latLng, limit = 5).list.firstOrNull { aroundMeItem ->
            when (aroundMeItem) {
                is ClusteredLineStopPoint -> aroundMeItem.latLng == latLng
                else -> aroundMeItem.id == id
            }
        }

        // A null from firstOrNull falls to the else branch, so an item not in that list yields
        // Result.Error with NoDataException.
        return when (itemIndex) {
            is ProximityItem -> Result.Success(itemIndex)
            else -> Result.Error(NoDataException("Find a way to always have a proximity Item"))
        }
    }
}
