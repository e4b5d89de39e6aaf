/*
 * Refreshes charging station data by the item's id through viewModel. A Success is wrapped in an
 * Event on model. A ClusteredLineStopPoint result then starts its schedule fetch, and any other
 * result clears loading. An Error clears loading as well. The scope passed to invoke is not read.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the charging station detail of [item] and publishes it.
 */
class AroundMeDetailBottomSheetViewModelGetMoreDetailFromProximityInlinedGetMoreDetailTaskClosure4(
  private val model: AroundMeDetailBottomSheetViewModel,
  private val viewModel: AroundMeDetailBottomSheetViewModel,
  private val item: ProximityItem
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result: Result<*> = viewModel.updateChargingStation(item.id)
    // A result that is neither Success nor Error matches no branch and changes no state.
    when (result) {
      is Result.Success<*> -> {
        // A null or mistyped payload fails this cast with ClassCastException.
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
