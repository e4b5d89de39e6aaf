/*
 * Converts the outcome of the add-step request into a Result and resumes the suspended
 * addStepToExistingAd call with it.
 */
package com.`is`.android.views.ridesharing

import com.calberio.log.Timber
import com.`is`.android.domain.CreateAdResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddStepToExistingAdCallback(private val continuation: Continuation<AdRepository.Result>) :
    Callback<CreateAdResponse> {

    override fun onFailure(call: Call<CreateAdResponse>, t: Throwable) {
        // Transport errors are logged as warnings before the caller resumes with FAILURE.
        Timber.w(t)
        continuation.resume(AdRepository.Result.FAILURE)
    }

    override fun onResponse(
        call: Call<CreateAdResponse>,
        response: Response<CreateAdResponse>
    ) {
        // Only the HTTP status is checked. The CreateAdResponse body is dropped, so SUCCESS
        // carries no data.
        if (response.isSuccessful) {
            continuation.resume(AdRepository.Result.SUCCESS())
        } else {
            continuation.resume(AdRepository.Result.FAILURE)
        }
    }
}
