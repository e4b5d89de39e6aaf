/*
 * Streams the recent places as Poi lists, reading the repository's store from its cache while also
 * asking it to refresh.
 */
package com.calberio.search.domain

import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse
import com.calberio.feature.interop.search.GetSearchHistoryAsFlowUseCase
import com.calberio.model.core.data.place.Poi
import com.calberio.model.search.data.toPoi
import com.calberio.repository.searchplace.data.PlaceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class GetRecentItemsAsFlowUseCase(private val placeRepository: PlaceRepository): GetSearchHistoryAsFlowUseCase {

    override fun invoke(): Flow<List<Poi>> {
        // The filter drops every response that is not Data, such as loading or error states, so
        // collectors see only lists; a Data response with null content maps to an empty list.
        return placeRepository.recentPlaces
            .stream(
                StoreRequest.cached(
                    key = Unit,
                    refresh = true
                )
            )
            .filter { it is StoreResponse.Data<*> }
            .map { it.dataOrNull()?.map { item -> item.toPoi() } ?: emptyList() }
    }
}
