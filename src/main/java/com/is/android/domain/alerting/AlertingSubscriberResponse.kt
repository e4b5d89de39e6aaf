/*
 * One subscriber with its id, media and subscriptions, which default to an empty list.
 */
package com.`is`.android.domain.alerting

data class AlertingSubscriberResponse(
    val id: String? = null,
    val media: AlertingMedia? = null,
    val subscriptions: List<AlertingSubscription> = listOf()
)
