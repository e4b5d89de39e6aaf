/*
 * Reduces a Retrofit subscriber call to two optional lambdas: success invokes successCallback,
 * while an HTTP error (response message) or a transport failure (throwable message) becomes an
 * Exception for failureCallback. With null lambdas the outcome is dropped.
 */
package com.`is`.android.domain.alerting

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SubscriberCallback(
    private val successCallback: (() -> Unit)?,
    private val failureCallback: ((exception: Exception) -> Unit)?,
) : Callback<AlertingSubscriberResponse> {
    override fun onResponse(call: Call<AlertingSubscriberResponse>, response: Response<AlertingSubscriberResponse>) {
        if (response.isSuccessful) {
            successCallback?.invoke()
        } else {
            failureCallback?.invoke(Exception(response.message()))
        }
    }

    override fun onFailure(call: Call<AlertingSubscriberResponse>, t: Throwable) {
        failureCallback?.invoke(Exception(t.message))
    }
}
