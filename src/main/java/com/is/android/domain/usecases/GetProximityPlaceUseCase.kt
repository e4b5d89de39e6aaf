/*
 * Returns the Place stored in the proximity cache for the given id, or null when that id has no
 * cached item.
 */
package com.`is`.android.domain.usecases

import com.calberio.model.core.data.place.Place
import com.calberio.repository.proximity.data.ProximityRepository

class GetProximityPlaceUseCase(
    private val repository: ProximityRepository,
) {
    operator fun invoke(itemId: String): Place? = repository.getProximityPlaceItemFromCache(itemId)?.place
}
