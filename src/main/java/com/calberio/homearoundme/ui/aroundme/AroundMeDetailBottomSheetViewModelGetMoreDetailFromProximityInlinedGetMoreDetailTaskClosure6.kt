/*
 * Fetches free floating vehicle data for the item's id via viewModel. On success it sets an Event
 * holding the result on model, then either fetches clustered line schedules or posts false to
 * loading. On error it only posts false. The scope argument goes unused.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the free floating vehicle detail of [item] and publishes it.
 */
class AroundMeDetailBottomSheetViewModelGetMoreDetailFromProximityInlinedGetMoreDetailTaskClosure6(
  private val model: AroundMeDetailBottomSheetViewModel,
  private val viewModel: AroundMeDetailBottomSheetViewModel,
  private val item: ProximityItem
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result: Result<*> = viewModel.updateFreeFloatingVehicle(item.id)
    when (result) {
      is Result.Success<*> -> {
        // The cast throws ClassCastException on a null or non-ProximityItem payload.
        val data = result.data as ProximityItem
        model._itemMoreDetail.value = Event(data)
        // Loading is left unchanged in this branch.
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
