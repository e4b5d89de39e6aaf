/*
 * Asks viewModel for fresh kick scooter station data by the item's id. On success it wraps the
 * result in an Event in model and either starts the clustered line schedule fetch or clears the
 * loading flag. On error it only clears loading. The scope argument is never used.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the kick scooter station detail of [item] and publishes it.
 */
class AroundMeDetailBottomSheetViewModelGetMoreDetailFromProximityInlinedGetMoreDetailTaskClosure2(
  private val model: AroundMeDetailBottomSheetViewModel,
  private val viewModel: AroundMeDetailBottomSheetViewModel,
  private val item: ProximityItem
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val result: Result<*> = viewModel.updateKickScooterStation(item.id)
    when (result) {
      is Result.Success<*> -> {
        // A null or non-ProximityItem payload throws ClassCastException here, before anything is
        // published.
        val data = result.data as ProximityItem
        model._itemMoreDetail.value = Event(data)
        // This branch leaves the loading flag as it is.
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
