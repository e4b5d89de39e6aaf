/*
 * Resumes the suspended disableAd call with a Result. On success it passes back the parsed
 * CreateAdResponse, and it logs transport failures as errors.
 */
package com.`is`.android.views.ridesharing

import com.calberio.log.Timber
import com.`is`.android.domain.CreateAdResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisableAdCallback(private val continuation: Continuation<AdRepository.Result>):
    Callback<CreateAdResponse> {
    override fun onFailure(call: Call<CreateAdResponse>, t: Throwable) {
        Timber.e(t,"failed to disabled ad")
        continuation.resume(AdRepository.Result.FAILURE)
    }

    override fun onResponse(
        call: Call<CreateAdResponse>,
        response: Response<CreateAdResponse>
    ) {
        if (response.isSuccessful) {
            // body() can be null even on a 2xx status, so callers reading SUCCESS.data must handle
            // null.
            val result = response.body()
            continuation.resume(AdRepository.Result.SUCCESS(result))
        } else {
            continuation.resume(AdRepository.Result.FAILURE)
        }
    }
}
