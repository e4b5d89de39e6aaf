/*
 * Implements MaasRepository as a stub that performs no MaaS work. Every Result-returning operation
 * answers with Result.Error wrapping a NotImplementedError with one shared message, and all
 * arguments are ignored. refreshProviders and getTaxiAction throw that error instead, because
 * their signatures offer no Result. The invoice, taxi, navigation and payment methods do nothing,
 * so the callbacks handed to bookTaxiAction and verifyBookTaxi are never invoked.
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

class MaasRepositoryDefault : MaasRepository {
    override suspend fun postUnlockVehicle(
        id: String,
        brandId: String,
        position: LatLng,
        sopId: String
    ): Result<String> {
        // The error is returned, not thrown, so a caller that checks the Result sees the failure
        // without needing a try/catch.
        return Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )
    }

    override suspend fun postUnlockVehicleWithCode(
        code: String,
        latLng: LatLng,
        brandId: String,
        sopId: String
    ): Result<String> {
        return Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )
    }

    override suspend fun postLockVehicleWithCode(
        code: String,
        latLng: LatLng,
        brandId: String
    ): Result<Unit> {
        return Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )
    }

    override suspend fun postReturnVehicleWithCode(
        usageKey: String,
        code: String,
        latLng: LatLng,
        brandId: String
    ): Result<Unit> {
        return Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )
    }

    override suspend fun bookCar(
        itemId: String,
        stationId: String,
        brandId: String,
        callContext: String
    ): Result<String> {
        return Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )
    }

    override suspend fun cancelBooking(
        id: String,
        brandId: String
    ): Result<Unit> {
        return Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )
    }

    /**
     * This method does not suspend, yet it answers with the same error, so no provider login state
     * is ever created.
     */
    override fun createLoginToProviderState(brandId: String): Result<Unit> =
        Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )

    override fun clearProviderLoginState(): Result<Unit> =
        Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )

    override suspend fun deleteProvider(brandId: String): Result<Unit> =
        Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )

    override suspend fun createServiceAccount(brandId: String): Result<Unit> =
        Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )

    /**
     * Throws instead of returning, so the calling coroutine fails unless it catches
     * NotImplementedError.
     */
    override suspend fun refreshProviders() {
        throw NotImplementedError("This action is reserved to MaaS applications")
    }

    /**
     * Throws because an Action return value cannot express failure; any caller here gets an
     * exception.
     */
    override fun getTaxiAction(request: TaxiSearchRequest): Action {
        throw NotImplementedError("This action is reserved to MaaS applications")
    }

    /**
     * A QR code never resolves to vehicles here, and the code string is not read.
     */
    override suspend fun getVehiclesFromQrCode(qrCode: String): Result<List<QrCodeVehicle>> {
        return Result.Error(
            NotImplementedError(
                "This action is reserved to MaaS applications"
            )
        )
    }

    /**
     * No-op: no download starts, and nothing tells the caller so.
     */
    override fun startInvoiceDownloader(
        context: Context,
        brandId: String,
        bookingId: String
    ) {
    }

    /**
     * Neither onSuccess nor onError runs and loader is left untouched, so a caller waiting on
     * either gets no reply.
     */
    override fun bookTaxiAction(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess: () -> Unit,
        onError: (Result.Error) -> Unit,
        sourceOfPayment: String?
    ) {
    }

    /**
     * No navigation happens; navController is not touched.
     */
    override fun navigateToBooking(
        navController: NavController,
        bookingId: String,
        brandId: String
    ) {

    }

    /**
     * Same as bookTaxiAction: no callback fires and loader stays as it was.
     */
    override fun verifyBookTaxi(
        action: Action.Maas.MaasUsageTaxiWebservice,
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        onSuccess: () -> Unit,
        onError: (Result.Error) -> Unit
    ) {
    }

    /**
     * Both overloads discard the payment response, whether it holds success or an error.
     */
    override fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        action: Action.Maas.MaasUsageTaxiWebservice,
        paymentResponse: Result<String>
    ) {
    }

    override fun handlePaymentResponse(
        coroutineScope: CoroutineScope,
        context: Context,
        navController: NavController,
        loader: MutableLiveData<Boolean>?,
        action: Action.Maas.UsageWebservice,
        paymentResponse: Result<String>
    ) {
    }
}
