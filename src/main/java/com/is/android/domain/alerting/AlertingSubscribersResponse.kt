/*
 * Wraps a list of subscribers that defaults to empty when none is given.
 */
package com.`is`.android.domain.alerting

data class AlertingSubscribersResponse(
    val subscribers: List<AlertingSubscriberResponse> = listOf()
)
