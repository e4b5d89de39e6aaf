/*
 * Loads the scooters of one proximity item into observable state for a screen. Building the view
 * model starts the first load, which raises the loading flag, fetches on the IO dispatcher, then
 * publishes the list before clearing the flag. The brand name is looked up separately, on demand,
 * from the same item id.
 */
package com.`is`.android.views.serveractionviews.kickscooterstationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail.KickScooterStationItem
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityScooterStationScootersUseCase
import kotlinx.coroutines.launch

class KickScooterStationDetailViewModel(
    val sdkTagManager: SDKTagManager,
    private val proximityItemId: String,
    private val getKickScooters: GetProximityScooterStationScootersUseCase,
    private val getBrand: GetPlaceItemBrandUseCase,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    private val _list = MutableLiveData<List<KickScooterStationItem>>()
    val list: LiveData<List<KickScooterStationItem>> = _list

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    init {
        // Runs from init, so observers of list get data without any call of their own.
        getKickScooterStations()
    }

    fun getBrandName(): String? {
        val operator: AppNetwork.Operator? = getBrand.invoke(proximityItemId)
        return operator?.name
    }

    fun getKickScooterStations() {
        // setValue must run on the main thread, so the view model has to be created there as well.
        _loading.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            _list.postValue(getKickScooters.invoke(proximityItemId))
            _loading.postValue(false)
        }
    }
}
