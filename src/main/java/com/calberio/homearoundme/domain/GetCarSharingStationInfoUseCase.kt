/*
 * Loads a car sharing station by id and returns it as a CarSharingStation proximity item wrapped
 * in a Result. The place is read through the car sharing store, pushed to the proximity
 * repository, and then converted with the current brand operators and proximity layouts from the
 * app network.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetCarSharingStationInfoUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * Both getters read appNetworkManager.network again on each access, so the conversion uses the
     * current network configuration.
     */
    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands

    private val proximities: List<ProximityFilters> get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<CarSharingStation> {
        // Any exception thrown by the store read is held in the Result instead of being
        // propagated.
        val result = runCatching {
            placeRepository.carSharingStation.get(id)
        }
        // Success requires the read to yield a place. The proximity repository is updated before
        // the item is built. Otherwise the error carries the caught exception, or a
        // NoDataException when none was recorded.
        return result.getOrNull()?.let { place ->
            proximityRepository.updateProximityPlaceItem(place)
            Result.Success(
                place.toProximityItem(
                    resources,
                    operators,
                    proximities,
                    0,
                    true,
                ) as CarSharingStation
            )
        } ?: Result.Error(result.exceptionOrNull() ?: NoDataException())
    }
}
