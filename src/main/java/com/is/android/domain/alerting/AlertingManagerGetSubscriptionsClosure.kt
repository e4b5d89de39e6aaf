/*
 * Refreshes an AlertingManager's subscription list from a get-subscriptions response and forwards
 * the outcome to an optional wrapped callback. HTTP errors become onFailure calls carrying the
 * response message.
 */
package com.`is`.android.domain.alerting

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AlertingManagerGetSubscriptionsClosure(
    private val callback: Callback<AlertingSubscriberResponse>?,
    private val manager: AlertingManager,
) : Callback<AlertingSubscriberResponse> {
    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
        if (response.isSuccessful) {
            response.body()?.also {
                // Clearing first makes the list hold only this response's subscriptions; a null
                // body leaves the old list in place.
                manager.subscriptions.clear()
                manager.subscriptions.addAll(it.subscriptions)
            }
            callback?.onResponse(call, response)
        } else {
            callback?.onFailure(call, Throwable(response.message()))
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        callback?.onFailure(call, t)
    }
}
