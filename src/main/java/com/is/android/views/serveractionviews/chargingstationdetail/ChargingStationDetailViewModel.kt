/*
 * Reads a charging station's docks once, when the model is created.
 */
package com.`is`.android.views.serveractionviews.chargingstationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.ChargingStationContext
import com.calberio.model.core.data.serveractionsviews.chargingstationdetail.DockItem
import com.`is`.android.domain.usecases.GetProximityChargingStationDocksUseCase

/**
 * The docks of a charging station, read once from the proximity cache when the model is created.
 */
class ChargingStationDetailViewModel(
    context: ChargingStationContext,
    getDocks: GetProximityChargingStationDocksUseCase,
) : ViewModel() {

    /**
     * Starts empty, so observers see an empty list when nothing was read.
     */
    private val _docks = MutableLiveData<List<DockItem>>(emptyList())
    val docks: LiveData<List<DockItem>> = _docks

    /**
     * The use case runs synchronously with the place item id. Only Place contexts are handled, and
     * any result other than Result.Success leaves the list empty.
     */
    init {
        when (context) {
            is ChargingStationContext.Place ->
                (getDocks(context.placeItemId) as? Result.Success)?.let { _docks.value = it.data }
        }
    }
}
