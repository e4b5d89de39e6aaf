/*
 * Loads one kick scooter station by id, records it in the proximity repository and maps it to a
 * KickScooterStation item. A fetch error or a place of another subtype comes back as Result.Error
 * rather than being thrown.
 */
package com.calberio.homearoundme.domain

import android.content.res.Resources
import com.dropbox.android.external.store4.get
import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.KickScooterStation
import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.place.Place
import com.calberio.repository.place.data.PlaceRepository
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.NoDataException

class GetKickScooterStationInfoUseCase(
    private val resources: Resources,
    private val placeRepository: PlaceRepository,
    private val proximityRepository: ProximityRepository,
    private val appNetworkManager: AppNetworkManager,
) {

    /**
     * These are getters, so each call reads the brands and proximity layouts of whatever network
     * the manager holds at that moment.
     */
    private val operators: Map<String, AppNetwork.Operator> get() = appNetworkManager.network.brands
    private val proximities: List<ProximityFilters> get() = appNetworkManager.network.layouts.proximities

    suspend operator fun invoke(id: String): Result<KickScooterStation> {
        val result = runCatching {
            placeRepository.kickScooterStation.get(id) as Place.KickScooterStation
        }

        return result.getOrNull()?.let {
            // Only the success path updates the proximity repository; exceptions here or in the
            // cast to KickScooterStation below are outside runCatching and reach the caller.
            proximityRepository.updateProximityPlaceItem(it)
            // Distance is passed as 0 because this use case receives no location to measure from.
            Result.Success(
                it.toProximityItem(
                    resources = resources,
                    operators = operators,
                    proximities = proximities,
                    distance = 0,
                    fetchedMoreInfo = true
                ) as KickScooterStation
            )
        } ?: Result.Error(result.exceptionOrNull() ?: NoDataException())
    }
}
