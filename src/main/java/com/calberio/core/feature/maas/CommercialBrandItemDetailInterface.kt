/*
 * Declares the contract behind a commercial brand item detail screen. Suspend loaders return
 * ItemDetailInfo wrapped in Result for bookings, car stations, cars, bikes, kick scooters, taxis
 * and auth codes. The loaded list lives in detailsInfo and the selected index in
 * currentDetailInfoPosition as observable state. Unlock, return and lock code lookups and the
 * provider login check run synchronously.
 */
package com.calberio.core.feature.maas

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.ncapdevi.fragnav.NavigationFragment

import kotlin.reflect.KClass

const val COMMERCIAL_BRAND_ITEM_DETAIL_DEFAULT = "Commercial_Brand_Item_Detail_Default"

interface CommercialBrandItemDetailInterface {
    suspend fun getBookingInfo(androidContext: Context):Result<ItemDetailInfo>
    suspend fun getCarStationVehicleInfo(androidContext: Context,callContext: String):Result<ItemDetailInfo>
    val context: ItemDetailContext
    val detailsInfo: MutableLiveData<List<ItemDetailInfo>>
    val currentDetailInfoPosition: MutableLiveData<Int>
    suspend fun getPlaceKickScooterInfo(): Result<ItemDetailInfo>
    suspend fun getPlaceCarInfo(callContext: String, date: String): Result<ItemDetailInfo>
    /**
     * The two search loaders return lists; the code lookups return a nullable item, so a success
     * can carry no info at all.
     */
    suspend fun getSearchCarsInfo(androidContext: Context, id: String, callContext: String, date: String): Result<List<ItemDetailInfo>>
    suspend fun getPlaceBikeInfo(): Result<ItemDetailInfo>
    suspend fun getSearchTaxisInfo(androidContext: Context): Result<List<ItemDetailInfo>>
    suspend fun getAuthCodeInfo(): Result<ItemDetailInfo?>
    fun getUnlockCodeInfo(): Result<ItemDetailInfo?>
    fun getReturnCodeInfo(): Result<ItemDetailInfo?>
    fun getLockCodeInfo(): Result<ItemDetailInfo?>
    fun checkProviderLoginState(brandId: String):Result<Unit>
    fun getVerificationCodeFragment(): KClass<out NavigationFragment>
}
