/*
 * Declares what a car-vehicle detail screen needs from its data source: an observable header View,
 * vehicle list and station, plus suspend loaders for a station and for vehicle lists from several
 * sources. Only the station loader has an error channel; the vehicle loaders return plain lists.
 */
package com.calberio.core.feature.maas

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.calberio.sdk.result.Event

import kotlinx.coroutines.CoroutineScope

/**
 * Name tag for the default implementation; nothing in this interface reads it.
 */
const val CAR_VEHICLE_DETAIL_DEFAULT = "Car_Vehicle_Detail_Default"

interface CarVehicleDetailInterface {
    val header: MutableLiveData<Event<View>>
    fun getHeaderView(
        inflater: LayoutInflater,
        coroutineScope: CoroutineScope,
        callContext: String,
        date: String
    ): LiveData<Event<View>>
    val list: MutableLiveData<List<CarVehicleItem>>
    val station: MutableLiveData<CarSharingStationItem>

    /**
     * Station loading reports failure through Result, while the two vehicle-list loaders below
     * return a bare list and cannot report an error.
     */
    suspend fun getCarsharingStation(): Result<CarSharingStationItem>
    suspend fun getPlacePoiCarVehicles(): List<CarVehicleItem>
    suspend fun getPlaceCarVehicles(): List<CarVehicleItem>
    val searchCarVehicles: List<CarVehicleItem>
    val brandName: String
    val context: CarVehicleContext
}
