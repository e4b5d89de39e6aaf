/*
 * Streams transport banners for the current network, serving cached data first with a refresh
 * requested. It then drops banners that have no description, title or picto and sorts the rest by
 * position. Only Data responses are changed; Loading, Error and NoNewData pass through untouched.
 */
package com.calberio.homearoundme.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.core.data.transport.banners.BannersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBannersUseCase(
    private val bannersRepository: BannersRepository,
    private val appNetworkManager: AppNetworkManager
) {

    fun asStream(): Flow<StoreResponse<List<Banner>>> {
        return bannersRepository.banners
            .stream(StoreRequest.cached(appNetworkManager.network.id, refresh = true))
            .removeEmptyBanners()
            .sortByPosition()
    }

    /**
     * A banner counts as empty only when all three texts are null or empty; any one of them
     * present keeps it.
     */
    internal fun Banner.isEmpty(): Boolean {
        return description.isNullOrEmpty() && title.isNullOrEmpty() && picto.isNullOrEmpty()
    }

    private fun Flow<StoreResponse<List<Banner>>>.removeEmptyBanners(): Flow<StoreResponse<List<Banner>>> {
        return this.map { response ->
            when (response) {
                is StoreResponse.Loading, is StoreResponse.Error, is StoreResponse.NoNewData -> response
                is StoreResponse.Data -> response.copy(value = response.value.filter { !it.isEmpty() })
            }
        }
    }

    /**
     * Runs after filtering, so only non-empty banners are sorted; sortedBy is stable, so banners
     * with equal positions keep their stream order.
     */
    private fun Flow<StoreResponse<List<Banner>>>.sortByPosition(): Flow<StoreResponse<List<Banner>>> {
        return this.map { response ->
            when (response) {
                is StoreResponse.Loading, is StoreResponse.Error, is StoreResponse.NoNewData -> response
                is StoreResponse.Data -> response.copy(value = response.value.sortedBy { it.position })
            }
        }
    }
}
