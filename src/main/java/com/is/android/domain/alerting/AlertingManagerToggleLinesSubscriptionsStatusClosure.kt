/*
 * Handles the response of a line-subscriptions toggle request. Success calls successCallback, an
 * HTTP error is passed with failureCallback to manager.updateSubscriberIfNeeded, and a transport
 * failure is logged and reported.
 */
package com.`is`.android.domain.alerting

import com.calberio.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AlertingManagerToggleLinesSubscriptionsStatusClosure(
    private val successCallback: (() -> Unit)?,
    private val manager: AlertingManager,
    private val failureCallback: ((exception: Exception) -> Unit)?,
) : Callback<AlertingSubscriberResponse> {
    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
        if (response.isSuccessful) {
            successCallback?.invoke()
        } else {
            manager.updateSubscriberIfNeeded(response, failureCallback)
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        Timber.w(t)
        // Only the message is kept; the original throwable is not attached as the cause.
        failureCallback?.invoke(Exception(t.message))
    }
}
