/*
 * Supplies car-sharing vehicle data for one CarVehicleContext, whose kind decides which lookups
 * can work. Each suspend getter casts the context to the kind it needs before it calls a use case.
 * This class exposes the header, list and station LiveData but never posts to them, and
 * getHeaderView ignores its arguments and returns the header holder. brandName is resolved through
 * the network's brand table, and searchCarVehicles always throws.
 */
package com.`is`.android.views.serveractionviews.carvehicledetail.list

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calberio.core.feature.maas.CarVehicleDetailInterface
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.core.data.serveractionsviews.CarVehicleContext
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarSharingStationItem
import com.calberio.model.core.data.serveractionsviews.carstationdetail.CarVehicleItem
import com.calberio.sdk.result.Event
import com.`is`.android.domain.usecases.GetProximityCarStationCarVehiclesUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationUseCase

import kotlinx.coroutines.CoroutineScope

class CarVehicleDetailDefault(
    override val context: CarVehicleContext,
    private val getCars: GetProximityCarStationCarVehiclesUseCase,
    private val getStation: GetProximityCarStationUseCase,
    appNetworkManager: AppNetworkManager
) : CarVehicleDetailInterface {

    /**
     * The brand table is captured once, at construction, and looked up by the context's brandId.
     */
    private val brands = appNetworkManager.network.brands
    override val header = MutableLiveData<Event<View>>()
    override val list = MutableLiveData<List<CarVehicleItem>>()
    override val station = MutableLiveData<CarSharingStationItem>()

    override fun getHeaderView(
        inflater: LayoutInflater,
        coroutineScope: CoroutineScope,
        callContext: String,
        date: String
    ): LiveData<Event<View>> {
        return header
    }

    override val brandName: String
        // Exhaustive over the context kinds; Form carries no brand, and an unknown brand id also
        // yields an empty name.
        get() = when (context) {
            is CarVehicleContext.Place -> brands[context.brandId]?.name
            is CarVehicleContext.PlacePoi -> brands[context.brandId]?.name
            CarVehicleContext.Form -> null
        }.orEmpty()

    override val searchCarVehicles: List<CarVehicleItem>
        get() = throw IllegalStateException("This module is not able to satisfy this request")

    override suspend fun getPlaceCarVehicles(): List<CarVehicleItem> {
        // This only works for a Place context; any other kind fails the cast with
        // ClassCastException.
        return getCars((context as CarVehicleContext.Place).placeItemId)
    }

    override suspend fun getPlacePoiCarVehicles(): List<CarVehicleItem> {
        // This needs a PlacePoi context. After the cast in the first argument, context is
        // smart-cast, so context.placeItemId compiles without a second cast.
        return getCars(
            (context as CarVehicleContext.PlacePoi).poi.latLng,
            context.placeItemId
        )
    }

    override suspend fun getCarsharingStation(): Result<CarSharingStationItem> {
        // This uses the same Place-only cast as getPlaceCarVehicles and passes the use case's
        // Result straight back.
        return getStation((context as CarVehicleContext.Place).placeItemId)
    }
}
