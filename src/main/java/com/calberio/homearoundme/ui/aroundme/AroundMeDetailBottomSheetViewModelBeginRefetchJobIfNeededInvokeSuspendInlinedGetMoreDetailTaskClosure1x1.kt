/*
 * Runs as a suspend task that casts the held item to ClusteredLineStopPoint, refreshes it through
 * the view model's updateClusteredLineStopPoint, and routes the outcome into the task owner's
 * state. On success the returned ProximityItem is published as an Event in _itemMoreDetail. A
 * clustered stop then goes on to fetchClusteredLineSchedules, while any other item or an error
 * sets _isLoading to false.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

class AroundMeDetailBottomSheetViewModelBeginRefetchJobIfNeededInvokeSuspendInlinedGetMoreDetailTaskClosure1x1(
    private val taskOwner: AroundMeDetailBottomSheetViewModel,
    private val viewModel: AroundMeDetailBottomSheetViewModel,
    private val item: AroundMeItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast sits outside any try, so a non-clustered item throws ClassCastException out of
        // invoke instead of reaching the Error branch.
        when (val result = viewModel.updateClusteredLineStopPoint.invoke(item as ClusteredLineStopPoint)) {
            is Result.Success -> {
                val data: ProximityItem = result.data
                taskOwner._itemMoreDetail.value = Event(data)
                if (data is ClusteredLineStopPoint) {
                    // _isLoading is not changed on this branch.
                    taskOwner.fetchClusteredLineSchedules(data)
                } else {
                    taskOwner._isLoading.postValue(false)
                }
            }
            is Result.Error -> taskOwner._isLoading.postValue(false)
        }
    }
}
