/*
 * Resumes the suspended deleteAd call with a Result built from the outcome of the delete request.
 */
package com.`is`.android.views.ridesharing

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteAdCallback(private val continuation: Continuation<AdRepository.Result>) :
    Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (response.isSuccessful) {
            // SUCCESS wraps the whole Response, because a Void call has no body to return.
            continuation.resume(AdRepository.Result.SUCCESS(response))
        } else {
            continuation.resume(AdRepository.Result.FAILURE)
        }
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        continuation.resume(AdRepository.Result.FAILURE)
    }

}
