/*
 * Runs as a suspend task that refreshes the item through the view model's updateCarStation and
 * publishes the outcome to the task owner's state. A successful ProximityItem is wrapped in an
 * Event and set on _itemMoreDetail. A clustered stop then continues to
 * fetchClusteredLineSchedules, while any other item or an error sets _isLoading to false.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

class AroundMeDetailBottomSheetViewModelGetMoreDetailFromProximityInlinedGetMoreDetailTaskClosure(
    private val taskOwner: AroundMeDetailBottomSheetViewModel,
    private val viewModel: AroundMeDetailBottomSheetViewModel,
    private val item: ProximityItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the item's id is passed, not the item itself.
        when (val result = viewModel.updateCarStation.invoke(item.id)) {
            is Result.Success -> {
                val data: ProximityItem = result.data
                taskOwner._itemMoreDetail.value = Event(data)
                if (data is ClusteredLineStopPoint) {
                    taskOwner.fetchClusteredLineSchedules(data)
                } else {
                    taskOwner._isLoading.postValue(false)
                }
            }
            is Result.Error -> taskOwner._isLoading.postValue(false)
        }
    }
}
