/*
 * Resumes the suspended getRemoteAds call with the fetched RidesharingAds on success, or with
 * FAILURE for a transport error or a non-2xx status.
 */
package com.`is`.android.views.ridesharing

import com.`is`.android.data.ridesharing.RidesharingAds
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRemoteAdsCallback (
    private val continuation: Continuation<AdRepository.Result>
): Callback<RidesharingAds> {

    override fun onFailure(
        call: Call<RidesharingAds>,
        t: Throwable
    ) {
        // Network errors are not logged here, unlike in the add-step and disable callbacks.
        continuation.resume(AdRepository.Result.FAILURE)
    }

    override fun onResponse(call: Call<RidesharingAds>, response: Response<RidesharingAds>) {
        if (response.isSuccessful) {
            // This can be null even when the status is successful.
            val ads = response.body()
            continuation.resume(AdRepository.Result.SUCCESS(ads))
        } else {
            continuation.resume(AdRepository.Result.FAILURE)
        }
    }
}
