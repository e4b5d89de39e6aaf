/*
 * Fetches a parking place by id, stores it in the proximity repository and returns it as a Park
 * proximity item. A failed fetch or a failed Place.Park cast is wrapped in Result.Error, keeping
 * the caught exception as the error.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetParkingInfoUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * Recomputed on every access from the network that appNetworkManager currently holds, not
     * captured at construction.
     */
    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands
    private val proximities: List<ProximityFilters> get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<Park> {
        val result = runCatching {
            placeRepository.parking.get(id) as Place.Park
        }

        return result.getOrNull()?.let {
            // This runs only when the fetch succeeded, and runCatching does not guard it, so its
            // exceptions propagate to the caller.
            proximityRepository.updateProximityPlaceItem(it)
            // The item gets distance 0 and fetchedMoreInfo true; the result is then cast to Park,
            // and that cast is also unguarded.
            Result.Success(
                it.toProximityItem(
                    resources = resources,
                    operators = operators,
                    proximities = proximities,
                    distance = 0,
                    fetchedMoreInfo = true
                ) as Park
            )
        } ?: Result.Error(result.exceptionOrNull() ?: NoDataException())
    }
}
