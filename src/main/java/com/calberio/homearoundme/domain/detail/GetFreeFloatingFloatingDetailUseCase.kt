/*
 * Loads one free-floating vehicle by id from the place store, records it in the proximity
 * repository and converts it to a proximity item using the network's current operators and
 * proximity filters. Lookup failures come back as an error result instead of being thrown.
 */
package com.calberio.homearoundme.domain.detail

import android.content.res.Resources

import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.FreeFloatingVehicle
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetFreeFloatingFloatingDetailUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager
) {

    /**
     * Read from the network manager on every access, so each conversion sees the current brands
     * and layouts.
     */
    private val operators: Map<String, AppNetwork.Operator>
        get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters>
        get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<FreeFloatingVehicle> {
        // Any exception from the store lookup is kept in the Result and not rethrown.
        val result = runCatching {
            placeRepository.freeFloatingVehicle.get(id)
        }
        val freeFloatingVehicle = result.getOrNull()
        // An error result carries the lookup's exception, and NoDataException is used only when no
        // exception was recorded.
        return freeFloatingVehicle?.run {
            proximityRepository.updateProximityPlaceItem(this)
            // The cast is outside runCatching, so a conversion that does not yield a
            // FreeFloatingVehicle throws ClassCastException to the caller.
            Result.Success(
                this.toProximityItem(
                    resources = resources,
                    operators = operators,
                    proximities = proximities,
                    distance = 0,
                    fetchedMoreInfo = true
                ) as FreeFloatingVehicle
            )
        } ?: Result.Error(result.exceptionOrNull() ?: NoDataException())
    }
}
