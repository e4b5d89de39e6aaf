/*
 * Runs as a suspend task that builds a ProximityItem for a LocalItem by reverse-geocoding its
 * coordinates on the IO dispatcher, then publishes it to the task owner's state. Geocoding and
 * conversion run inside withContext, and any Exception there is turned into Result.Error. Success
 * sets an Event on _itemMoreDetail and sends clustered stops on to schedule fetching. Any other
 * result sets _isLoading to false.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.core.utilities.result.Result
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.local.LocalItem
import com.calberio.homearoundme.data.model.aroundme.local.toProximityItem
import com.calberio.sdk.result.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class AroundMeDetailBottomSheetViewModelGetMoreDetailInlinedGetMoreDetailTaskClosure(
    private val taskOwner: AroundMeDetailBottomSheetViewModel,
    private val viewModel: AroundMeDetailBottomSheetViewModel,
    private val item: AroundMeItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(viewModel.dispatcherProvider.io) {
            try {
                // Asks for at most one address. If the geocoder returns null, orEmpty yields an
                // empty list and first() throws NoSuchElementException, which the catch turns into
                // Result.Error. A failed LocalItem cast is caught the same way.
                val address = viewModel.geocoder.getFromLocation(
                    (item as LocalItem).latLng.latitude,
                    item.latLng.longitude,
                    1
                ).orEmpty().first()
                Result.Success(item.toProximityItem(address))
            } catch (e: Exception) {
                Result.Error(e)
            }
        }

        // This runs after withContext returns, so the state updates below happen in the caller's
        // context rather than on the IO dispatcher.
        when (result) {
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
