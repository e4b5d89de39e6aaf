/*
 * Stores a search place locally by handing it to the place repository, so callers can invoke the
 * use case like a function.
 */
package com.calberio.search.domain

import com.calberio.model.search.data.SearchPlace
import com.calberio.repository.searchplace.data.PlaceRepository

internal class AddPlaceLocalUseCase(private val placeRepository: PlaceRepository) {

    operator fun invoke(item: SearchPlace) {
        placeRepository.addItem(item)
    }
}
