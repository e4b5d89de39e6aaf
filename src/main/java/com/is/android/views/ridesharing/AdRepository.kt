/*
 * Wraps the ad web-service calls as suspend functions that return a Result. Each method sends its
 * request through Contents.get().instantService and enqueues it with a callback that holds the
 * suspended continuation. The callback then resumes the caller with SUCCESS or FAILURE.
 */
package com.`is`.android.views.ridesharing

import com.calberio.instantbase.model.Place
import com.calberio.instantbase.model.locations.PlaceTools
import com.`is`.android.Contents
import com.`is`.android.tools.Tools
import kotlin.coroutines.suspendCoroutine

class AdRepository constructor(private val networkId: Int) {

    /**
     * SUCCESS.data holds whatever the callback passes, which may be a body, a whole Response or
     * nothing. FAILURE carries no cause.
     */
    sealed class Result {
        class SUCCESS(val data: Any? = null) : Result()
        object FAILURE : Result()
    }

    suspend fun addStepToExistingAd(adId: String, step: Place? = null): Result {
        // suspendCoroutine parks the caller until the callback resumes it. Each callback must
        // resume exactly once, because a second resume throws.
        return suspendCoroutine { continuation ->
            Contents.get()
                .instantService
                .addStepToExistingAd(
                    networkId,
                    "U",
                    adId,
                    if(step != null) {
                        PlaceTools.getIdPlaceForWS(step)
                    } else {
                        ""
                    }
                )
                .enqueue(AddStepToExistingAdCallback(continuation))
        }
    }

    suspend fun getRemoteAds(adId: String, userId: Long): Result {
        return suspendCoroutine {continuation ->
            Contents.get()
                .instantService
                .getAds(adId,userId,Tools.positionForWs())
                .enqueue(GetRemoteAdsCallback(continuation))

        }
    }

    suspend fun deleteAd(
        adId: String
    ): Result {
        return suspendCoroutine { continuation ->
            Contents.get()
                .instantService
                .deleteAd(adId)
                .enqueue(DeleteAdCallback(continuation))
            }
    }

    suspend fun disableAd(adId: String, action:String): Result {
        return suspendCoroutine { continuation ->
            Contents.get()
                .instantService
                .disableAds(networkId,action,adId)
                .enqueue(DisableAdCallback(continuation))
        }
    }

    companion object {
        @Volatile
        private var instance: AdRepository? = null

        /**
         * The volatile field lets the unlocked read see a published instance, and the second check
         * inside synchronized stops two threads from both creating one. networkId is used only on
         * the first call, and later calls get that instance whatever id they pass.
         */
        fun getInstance(networkId: Int): AdRepository {
            return instance ?: synchronized(this) {
                instance ?: AdRepository(networkId).also { instance = it }
            }
        }
    }
}
