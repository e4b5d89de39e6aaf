/*
 * Refreshes a clustered line stop point by passing the whole item, not its id, to viewModel. On
 * success the returned item is published in model as an Event, and a ClusteredLineStopPoint result
 * starts the schedule fetch. Any other success, or an error, clears loading. The scope is unused.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the clustered line stop point detail of [item] and publishes it.
 */
class AroundMeDetailBottomSheetViewModelGetMoreDetailFromProximityInlinedGetMoreDetailTaskClosure5(
  private val model: AroundMeDetailBottomSheetViewModel,
  private val viewModel: AroundMeDetailBottomSheetViewModel,
  private val item: ProximityItem
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The cast throws ClassCastException if the item is any other ProximityItem type, before the
    // request is made.
    val result: Result<*> = viewModel.updateClusteredLineStopPoint(item as ClusteredLineStopPoint)
    when (result) {
      is Result.Success<*> -> {
        // A null payload fails this cast too.
        val data = result.data as ProximityItem
        model._itemMoreDetail.value = Event(data)
        if (data is ClusteredLineStopPoint) {
          model.fetchClusteredLineSchedules(data)
        } else {
          model._isLoading.postValue(false)
        }
      }
      is Result.Error -> model._isLoading.postValue(false)
    }
  }
}
