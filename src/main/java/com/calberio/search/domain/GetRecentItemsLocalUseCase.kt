/*
 * Fetches the recent places once and converts each one to a Poi.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.search.GetSearchHistoryUseCase
import com.calberio.model.core.data.place.Poi
import com.calberio.model.search.data.toPoi
import com.calberio.repository.searchplace.data.PlaceRepository

class GetRecentItemsLocalUseCase(private val placeRepository: PlaceRepository): GetSearchHistoryUseCase {

    override suspend fun invoke(): List<Poi> {
        val result = placeRepository.getRecentPlaceItems()
        // Any result other than Success yields an empty list, so callers cannot tell a failure
        // from an empty history.
        return if (result is Result.Success) result.data.map { item -> item.toPoi() } else emptyList()
    }
}
