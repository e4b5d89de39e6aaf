/*
 * Wraps the caller's subscriber callback: success and transport failures pass straight through, a
 * 404 triggers re-registration, and any other error status reaches the caller as a failure
 * carrying the response message.
 */
package com.`is`.android.domain.alerting

import com.calberio.log.Timber

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handle error if subscriber don't exist in backend anymore
 */
class AlertingManagerUpdateSubscriberClosure internal constructor(
   private val callback: Callback<AlertingSubscriberResponse>?,
   private val manager: AlertingManager,
   private val deviceToken: String
) : Callback<AlertingSubscriberResponse> {

   override fun onResponse(
      call: Call<AlertingSubscriberResponse>,
      response: Response<AlertingSubscriberResponse>
   ) {
      if (response.isSuccessful) {
         callback?.onResponse(call, response)
      } else {
         if (response.code() == 404) {
            // The local id is cleared first, then the caller's callback is handed to
            // addSubscriber, so the caller sees the add result in place of the update result.
            manager.deleteLocalSubscriberId()
            manager.addSubscriber(deviceToken, callback)
         } else {
            callback?.onFailure(call, Throwable(response.message()))
         }
      }
   }

   override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
      Timber.w(t)
      callback?.onFailure(call, t)
   }
}
