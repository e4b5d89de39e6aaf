/*
 * Bridges a create-subscriber Retrofit call to a suspended caller, resuming continuation with the
 * new subscriber id or with an exception; AlertingManagerClosure uses it to await the id.
 */
package com.`is`.android.domain.alerting

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CreateSubscriberCallback(private val continuation: Continuation<String>) : Callback<AlertingSubscriberResponse> {

    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
        if (response.isSuccessful) {
            // A null body or null id throws from !! inside runCatching, and the caller is resumed
            // with that exception instead.
            runCatching { continuation.resumeWith(Result.success(response.body()!!.id!!)) }
                .onFailure { continuation.resumeWithException(it) }
        } else {
            continuation.resumeWithException(Exception(response.message()))
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
