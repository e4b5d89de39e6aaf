/*
 * Exposes the repository's map options as a flow of store responses under the single Unit key,
 * asking for cached data while also requesting a refresh.
 */
package com.calberio.homearoundme.domain.aroundme.v2

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.feature.homearoundme.v2.MapOptions
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import kotlinx.coroutines.flow.Flow

class FetchAroundMeOptionsUseCase(
    private val repository: AroundMeV2Repository,
) {

    operator fun invoke(): Flow<StoreResponse<MapOptions>> {
        return repository.mapOptions
            .stream(StoreRequest.cached(Unit, refresh = true))
    }
}
