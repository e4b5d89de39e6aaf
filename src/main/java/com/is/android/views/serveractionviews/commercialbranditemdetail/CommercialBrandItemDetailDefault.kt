/*
 * Supplies detail info for a place's car, bike or kick scooter by casting the context to a place
 * and calling the matching use case with its place item id and id. Each of these three lookups
 * returns Result.Success with the use case's output, or Result.Error with any Exception the use
 * case throws. Every other request in the interface throws IllegalStateException at once, so only
 * the three place lookups work here. detailsInfo and currentDetailInfoPosition start without a
 * value, and nothing in this class writes to them.
 */
package com.`is`.android.views.serveractionviews.commercialbranditemdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.calberio.core.feature.maas.CommercialBrandItemDetailInterface
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.serveractionsviews.ItemDetailContext
import com.calberio.model.core.data.serveractionsviews.ItemDetailInfo
import com.`is`.android.domain.usecases.GetProximityBikeStationBikeDetailUseCase
import com.`is`.android.domain.usecases.GetProximityCarStationCarDetailUseCase
import com.`is`.android.domain.usecases.GetProximityKickScooterStationKickScooterDetailUseCase
import com.ncapdevi.fragnav.NavigationFragment
import kotlin.reflect.KClass

class CommercialBrandItemDetailDefault(
    override val context: ItemDetailContext,
    private val getCar: GetProximityCarStationCarDetailUseCase,
    private val getBike: GetProximityBikeStationBikeDetailUseCase,
    private val getKickScooter: GetProximityKickScooterStationKickScooterDetailUseCase,
) : CommercialBrandItemDetailInterface {

    override val detailsInfo: MutableLiveData<List<ItemDetailInfo>> = MutableLiveData()
    override val currentDetailInfoPosition: MutableLiveData<Int> = MutableLiveData()

    override suspend fun getPlaceCarInfo(callContext: String, date: String, ): Result<ItemDetailInfo> {
        // If the context is not a Place, the cast throws ClassCastException before the try, so the
        // caller gets that exception rather than Result.Error.
        val content = context as ItemDetailContext.Place
        return try {
            // The use case takes the place item id first and the place id second.
            Result.Success(getCar(content.placeItemId, content.id))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getPlaceBikeInfo(): Result<ItemDetailInfo> {
        // Same cast, argument order and wrapping as the car lookup, through the bike use case.
        val content = context as ItemDetailContext.Place
        return try {
            Result.Success(getBike(content.placeItemId, content.id))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    override suspend fun getPlaceKickScooterInfo(): Result<ItemDetailInfo> {
        // Same cast, argument order and wrapping, through the kick scooter use case.
        val content = context as ItemDetailContext.Place
        return try {
            Result.Success(getKickScooter(content.placeItemId, content.id))
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Like each request after it, this throws instead of returning Result.Error, so a caller that
     * only checks the Result will not catch this failure.
     */
    override suspend fun getSearchCarsInfo(androidContext: Context, id: String, callContext: String, date: String,): Result<List<ItemDetailInfo>> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getSearchTaxisInfo(androidContext: Context): Result<List<ItemDetailInfo>> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getCarStationVehicleInfo(androidContext: Context, callContext: String,): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getBookingInfo(androidContext: Context): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun getUnlockCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun getLockCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun getReturnCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override suspend fun getAuthCodeInfo(): Result<ItemDetailInfo> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun getVerificationCodeFragment(): KClass<NavigationFragment> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }

    override fun checkProviderLoginState(brandId: String): Result<Unit> {
        throw IllegalStateException("This module is not able to satisfy this request")
    }
}
