/*
 * Runs the detail request and routes its outcome into the view model. A success is published
 * wrapped in an Event, and the loading flag is cleared unless schedules still need fetching.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

class AroundMeDetailBottomSheetViewModelGetMoreDetailTaskClosure2(
    private val requestBlock: suspend () -> Result<ProximityItem>,
    private val model: AroundMeDetailBottomSheetViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request is awaited directly and the scope argument is never used.
        when (val result = requestBlock.invoke()) {
            is Result.Success -> {
                val data = result.data
                model._itemMoreDetail.setValue(Event(data))
                // Only a ClusteredLineStopPoint needs a second fetch, so loading stops here for
                // every other item type.
                if (data !is ClusteredLineStopPoint) {
                    model._isLoading.postValue(false)
                } else {
                    // Loading ends once the clustered line schedules are fetched
                    model.fetchClusteredLineSchedules(data)
                }
            }
            is Result.Error -> {
                // On error nothing is published to the detail value, so whatever it held before
                // stays; only the loading flag is cleared.
                model._isLoading.postValue(false)
            }
        }
    }
}
