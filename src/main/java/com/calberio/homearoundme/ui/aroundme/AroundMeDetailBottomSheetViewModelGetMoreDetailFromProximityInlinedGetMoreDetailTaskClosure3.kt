/*
 * Asks viewModel for parking data by the item's id. On success it publishes the result in model as
 * a one-shot Event, then either starts the clustered line schedule fetch or posts false to the
 * loading flag. On error it only posts false. The CoroutineScope parameter is ignored.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the parking detail of [item] and publishes it.
 */
class AroundMeDetailBottomSheetViewModelGetMoreDetailFromProximityInlinedGetMoreDetailTaskClosure3(
  private val model: AroundMeDetailBottomSheetViewModel,
  private val viewModel: AroundMeDetailBottomSheetViewModel,
  private val item: ProximityItem
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result: Result<*> = viewModel.parkingInfo(item.id)
    when (result) {
      is Result.Success<*> -> {
        // The cast throws ClassCastException if the payload is null or not a ProximityItem, so
        // nothing is published.
        val data = result.data as ProximityItem
        model._itemMoreDetail.value = Event(data)
        // Only this branch keeps loading set.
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
