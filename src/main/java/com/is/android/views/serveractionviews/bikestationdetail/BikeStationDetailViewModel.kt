/*
 * Loads a proximity item's bike list once at construction and exposes it read-only as LiveData,
 * while the brand name is looked up again on every read.
 */
package com.`is`.android.views.serveractionviews.bikestationdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calberio.model.core.data.serveractionsviews.bikestationdetail.BikeStationItem
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.domain.usecases.GetPlaceItemBrandUseCase
import com.`is`.android.domain.usecases.GetProximityBikeStationBikesUseCase

class BikeStationDetailViewModel(
    getBikes: GetProximityBikeStationBikesUseCase,
    val sdkTagManager: SDKTagManager,
    private val proximityItemId: String,
    private val getBrand: GetPlaceItemBrandUseCase
) : ViewModel() {

    private val _list = MutableLiveData<List<BikeStationItem>>()
    val list: LiveData<List<BikeStationItem>> = _list

    val brandName: String?
        get() = getBrand(proximityItemId)?.name

    init {
        // Set synchronously in init, so the list already holds a value before any observer
        // attaches.
        _list.value = getBikes(proximityItemId)
    }
}
