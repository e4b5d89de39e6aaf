/*
 * Deletes one search history entry by id by passing it to PlaceRepository, with no result or error
 * mapping.
 */
package com.calberio.search.domain

import com.calberio.feature.interop.search.DeleteSearchHistoryUseCase
import com.calberio.repository.searchplace.data.PlaceRepository

class DeleteSearchItemByIdLocalUseCase(
    private val placeRepository: PlaceRepository,
) : DeleteSearchHistoryUseCase {

    override suspend fun invoke(itemId: String) {
        placeRepository.deleteSearchItemById(itemId)
    }
}
