/*
 * Follows an update-subscriber call made with a cached monitoring id: any HTTP response,
 * successful or not, deletes that local id and then fetches subscriptions, whose outcome reaches
 * the wrapped SubscriberCallback. A transport failure keeps the id and goes straight to
 * failureCallback.
 */
package com.`is`.android.domain.alerting

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateSubscriberCallback(
    private val manager: AlertingManager,
    private val callback: SubscriberCallback,
    private val failureCallback: ((exception: Exception) -> Unit)?,
) : Callback<AlertingSubscriberResponse> {
    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
        // Once the Subscription is registered, local monitoring Subscriber ID must be deleted
        manager.deleteLocalMonitoringSubscriberId()

        manager.getSubscriptions(callback)
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        failureCallback?.invoke(Exception(t.message))
    }
}
