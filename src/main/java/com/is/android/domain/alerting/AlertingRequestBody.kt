/*
 * Request payload pairing the alert delivery channel with subscription changes to apply.
 */
package com.`is`.android.domain.alerting

data class AlertingRequestBody(
    val media: AlertingMedia? = null,
    val subscriptions: List<AlertingRequestBodySubscription>? = null
)
