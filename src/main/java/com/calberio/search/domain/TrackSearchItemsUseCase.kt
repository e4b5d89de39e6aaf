/*
 * Records that the user selected a search result by sending a view-place event. The event pairs
 * the selected item id with the id of the cached result list. The work runs on the IO dispatcher.
 * If no result list is cached, nothing is sent and an error result is returned.
 */
package com.calberio.search.domain

import com.calberio.core.utilities.result.Result
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.BIEvents
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackSearchItemsUseCase(
    private val placeRepository: PlaceRepository,
    private val sdkTagManager: SDKTagManager
) {

    suspend operator fun invoke(itemId: String): com.calberio.core.utilities.result.Result<Unit> = withContext(Dispatchers.IO) {
        // Without a cached list id there is nothing to link the selection to, so the call returns
        // early with an error.
        val listId = placeRepository.getCachedResultId()
            ?: return@withContext com.calberio.core.utilities.result.Result.Error(Exception("Nothing to track here"))

        sdkTagManager.track(BIEvents.VIEW_PLACE.value) {
            tags = listOf(
                BaseTag(key = Events.ITEM_LIST_ID.value, value = listId),
                BaseTag(key = Events.ITEM_SELECTED.value, value = itemId)
            )
            // The empty bi block sends the event with no extra BI fields beyond the two tags.
            bi { }
        }
        return@withContext com.calberio.core.utilities.result.Result.Success(Unit)
    }

}
