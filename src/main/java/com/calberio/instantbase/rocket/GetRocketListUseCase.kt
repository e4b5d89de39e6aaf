/*
 * Streams the layouts held by the repository and maps the data of each Store response to its
 * rocket item.
 */
package com.calberio.instantbase.rocket

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.repository.core.layouts.data.LayoutsRepository
import com.`is`.android.sharedextensions.mapData

import kotlinx.coroutines.flow.Flow

class GetRocketListUseCase(
    private val repository: LayoutsRepository
) {

    operator fun invoke(): Flow<StoreResponse<RocketItem>> {
        return repository
            .layouts
            .stream(StoreRequest.cached(Unit, false))
            .mapData { it.rocket }
    }
}
