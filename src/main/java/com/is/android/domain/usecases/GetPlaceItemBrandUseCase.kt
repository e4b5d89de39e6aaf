/*
 * Maps a cached proximity place's brand id to its network operator, returning null when the item,
 * place, brand id or map entry is missing.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.proximity.data.ProximityRepository

class GetPlaceItemBrandUseCase(
    private val repository: ProximityRepository,
    networkManager: AppNetworkManager,
) {
    /**
     * Captured once at construction, not re-read per call.
     */
    private val brands: Map<String, AppNetwork.Operator> = networkManager.network.brands

    operator fun invoke(itemId: String): AppNetwork.Operator? {
        return repository.getProximityPlaceItemFromCache(itemId)?.place?.brandId?.let {
            brands[it]
        }
    }
}
