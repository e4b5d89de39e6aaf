/*
 * Builds the request body that sends a user's road traffic alert subscriptions. Each domain Alert
 * becomes a RoadTrafficAlertElementBody, and the resulting list is wrapped in the request.
 */
package com.calberio.webservice.core.data.roadalerts

import com.calberio.log.Timber
import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription

data class RoadTrafficAlertRequest(
    val userRoadTrafficAlerts: List<RoadTrafficAlertElementBody>
)

fun List<TrafficInfoSubscription.Alert>.toBody(): RoadTrafficAlertRequest =
    this.mapNotNull {
        try {
            RoadTrafficAlertElementBody(
                themeKey = it.themeKey,
                enabled = it.enabled,
                endHour = it.endHour,
                beginHour = it.beginHour,
                days = it.days
            )
        } catch (exception: Exception) {
            // An alert whose conversion throws is logged and returns null, which mapNotNull drops.
            // The request can therefore hold fewer entries than the input, and an empty input
            // gives an empty list.
            Timber.parser(TrafficInfoSubscription.Alert::class.simpleName ?: "Unknown", it, exception)
            null
        }
    }.let { RoadTrafficAlertRequest(it) }
