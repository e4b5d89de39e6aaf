/*
 * Loads car-vehicle data for a view model whose context, list, station and loaders all come from
 * the delegate it is built with. getCarVehicles picks a source by context and posts the outcome to
 * list or station.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import kotlinx.coroutines.launch

class CarVehicleDetailViewModel(
    carVehicleDetailDelegate: CarVehicleDetailInterface,
    val sdkTagManager: SDKTagManager,
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel(), CarVehicleDetailInterface by carVehicleDetailDelegate {

    fun getCarVehicles() {
        // Runs on the io dispatcher and is cancelled with viewModelScope, so results are posted
        // rather than set directly.
        viewModelScope.launch(dispatcherProvider.io) {
            when (context) {
                CarVehicleContext.Form -> {
                    // The Form context reuses the delegate's existing searchCarVehicles without a
                    // new load.
                    list.postValue(searchCarVehicles)
                }

                is CarVehicleContext.Place -> {
                    (getCarsharingStation() as? Result.Success<CarSharingStationItem>)
                        ?.let {
                            // Only a Result.Success gets here; any other result posts nothing, so
                            // station keeps its earlier value.
                            station.postValue(it.data)
                        }
                }

                is CarVehicleContext.PlacePoi -> {
                    with(list) {
                        // The PlacePoi loader's return is posted to list as it is.
                        postValue(getPlacePoiCarVehicles())
                    }
                }

                else -> Unit
            }
        }
    }
}
