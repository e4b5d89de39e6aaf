/*
 * Loads the proximity list around a location and converts it into list items using the current
 * network's brands and proximity layouts. It then keeps only the stop areas within the given
 * distance. The result is a Success with that list, or an Error holding NoDataException when no
 * stop area remains.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.toAroundMeItemsComponent
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetFilteredStopAreaUseCase(
    private val repository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
    private val resources: Resources,
) {

    /**
     * Read from the network manager on each access, so the current brands and layouts are used on
     * every call.
     */
    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    internal suspend operator fun invoke(latLng: LatLng, distance: Int): Result<List<StopArea>> {

        val itemList = repository.getProximityListComponent(latLng).toAroundMeItemsComponent(resources, operators, proximities)

        // The distance bound is inclusive: with distance 500, a stop area at 500 is kept and one
        // at 501 is dropped.
        return itemList.list.filterIsInstance<StopArea>().filter { it.distance <= distance }.let { filteredList ->
            if (filteredList.isEmpty().not())
                Result.Success(filteredList)
            else
                Result.Error(NoDataException())
        }

    }
}
