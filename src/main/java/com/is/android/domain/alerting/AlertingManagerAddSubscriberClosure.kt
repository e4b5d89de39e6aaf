/*
 * Applies the result of an add-subscriber request to an AlertingManager, then forwards it to an
 * optional wrapped callback. Both HTTP errors and transport failures reach that callback's
 * onFailure.
 */
package com.`is`.android.domain.alerting

import com.calberio.log.Timber
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AlertingManagerAddSubscriberClosure(
    private val callback: Callback<AlertingSubscriberResponse>?,
    private val manager: AlertingManager,
) : Callback<AlertingSubscriberResponse> {
    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
        if (response.isSuccessful) {
            response.body()?.also {
                // A successful response with a null body skips this block but still reaches
                // callback.onResponse. subscriberId is set before saveSubscriberIdInPrefs runs.
                manager.subscriberId = it.id
                manager.saveSubscriberIdInPrefs()
            }
            callback?.onResponse(call, response)
        } else {
            callback?.onFailure(call, Throwable(response.message()))
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        Timber.w(t)
        callback?.onFailure(call, t)
    }
}
