/*
 * Loads a charging station by id and returns it as a ChargingStation proximity item wrapped in a
 * Result. The place is read through the charging station store, pushed to the proximity
 * repository, and converted with the brand operators and proximity layouts read live from the app
 * network.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetChargingStationInfoUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * Being getters, these read appNetworkManager.network again for every call, so changes to the
     * network are picked up without rebuilding this use case.
     */
    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters> get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<ChargingStation> {
        // runCatching turns a failed store read into a failed Result instead of letting it escape
        // invoke.
        val result = runCatching {
            placeRepository.chargingStation.get(id)
        }
        // The proximity repository is updated with the place before the Success is built. A read
        // that yields no place maps to Error with the caught exception, or NoDataException when
        // nothing was thrown.
        return result.getOrNull()?.let { place ->
            proximityRepository.updateProximityPlaceItem(place)
            Result.Success(
                place.toProximityItem(
                    resources,
                    operators,
                    proximities,
                    0,
                    true,
                ) as ChargingStation
            )
        } ?: Result.Error(result.exceptionOrNull() ?: NoDataException())
    }
}
