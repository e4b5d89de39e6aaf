/*
 * Reports every outcome of an add-subscriber call through the failure callback: a successful add
 * yields a SubscriberNotFoundException, so the caller still learns the earlier subscriber was not
 * found, while an error status or transport failure yields a plain Exception with the message.
 */
package com.`is`.android.domain.alerting

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards the add-subscriber result to the failure callback
 */
class AlertingManagerUpdateSubscriberIfNeededCallbackClosure internal constructor(private val failureCallback: ((Exception) -> Unit)?) : Callback<AlertingSubscriberResponse> {
    override fun onResponse(
        call: Call<AlertingSubscriberResponse>,
        response: Response<AlertingSubscriberResponse>
    ) {

        if (response.isSuccessful) {
            failureCallback?.invoke(SubscriberNotFoundException("404 Subscriber not found"))
        } else {
            failureCallback?.invoke(Exception(response.message()))
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        failureCallback?.invoke(Exception(t.message))
    }
}
