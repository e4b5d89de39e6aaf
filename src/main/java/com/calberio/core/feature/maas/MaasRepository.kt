/*
 * Declares the MaaS operations: posting vehicle unlock, lock and return requests, booking and
 * cancelling cars, managing provider accounts and login state, resolving vehicles from a QR code,
 * and the taxi booking and payment-handling flow. Most calls report their outcome as a Result. The
 * taxi, navigation and invoice methods return nothing, so callbacks, the loader LiveData and the
 * NavController they receive are the only way to hand an outcome back.
 */
package com.calberio.core.feature.maas

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.calberio.core.utilities.result.Result
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.journey.TaxiSearchRequest
import com.calberio.model.maas.data.QrCodeVehicle
import com.ncapdevi.fragnav.NavController

import kotlinx.coroutines.CoroutineScope

interface MaasRepository {
    fun getTaxiAction(request: TaxiSearchRequest): Action
    /**
     * Both unlock calls return a Result<String>, while lock and return give Result<Unit>, so only
     * unlocking yields a value to the caller.
     */
    suspend fun postUnlockVehicle(id: String, brandId: String, position: LatLng, sopId: String): Result<String>
    suspend fun postUnlockVehicleWithCode(code: String, latLng: LatLng, brandId: String, sopId: String): Result<String>
    suspend fun postLockVehicleWithCode(code: String, latLng: LatLng, brandId: String): Result<Unit>
    suspend fun postReturnVehicleWithCode(
        usageKey: String,
        code: String,
        latLng: LatLng,
        brandId: String
    ): Result<Unit>
    suspend fun bookCar(itemId: String, stationId: String, brandId: String, callContext: String): Result<String>
    suspend fun cancelBooking(id: String, brandId: String): Result<Unit>
    fun createLoginToProviderState(brandId: String): Result<Unit>
    fun clearProviderLoginState(): Result<Unit>
    suspend fun deleteProvider(brandId: String): Result<Unit>
    suspend fun createServiceAccount(brandId: String): Result<Unit>
    /**
     * Unlike its neighbours, refreshProviders has no Result, so a failure cannot come back as a
     * value.
     */
    suspend fun refreshProviders()
    suspend fun getVehiclesFromQrCode(qrCode: String): Result<List<QrCodeVehicle>>
    fun startInvoiceDownloader(context: Context, brandId: String, bookingId: String)
    fun bookTaxiAction(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess: () -> Unit,
        onError: (Result.Error) -> Unit,
        sourceOfPayment: String?
    )
    fun navigateToBooking(navController: NavController, bookingId: String, brandId: String)
    /**
     * Takes the same inputs as bookTaxiAction, except sourceOfPayment.
     */
    fun verifyBookTaxi(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess: () -> Unit,
        onError: (Result.Error) -> Unit
    )
    /**
     * The two overloads differ only in the action type; loader defaults to null, so callers may
     * leave it out.
     */
    fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>? = null,
        action: Action.Maas.MaasUsageTaxiWebservice,
        paymentResponse: Result<String>
    )
    fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>? = null,
        action: Action.Maas.UsageWebservice,
        paymentResponse: Result<String>
    )
}
