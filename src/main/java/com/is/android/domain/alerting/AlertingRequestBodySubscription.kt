/*
 * Mutable payload pairing a subscription id with an action, a type, schedules and a status that
 * defaults to ENABLED.
 */
package com.`is`.android.domain.alerting

data class AlertingRequestBodySubscription(
    var id: String? = null,
    var action: AlertingSubscription.Action? = null,
    var type: AlertingSubscription.Type? = null,
    var status: AlertingSubscription.Status? = AlertingSubscription.Status.ENABLED,
    var schedules: List<AlertingSchedule>? = null,
)
