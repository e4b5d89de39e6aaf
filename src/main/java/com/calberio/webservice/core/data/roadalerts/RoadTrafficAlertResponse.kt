/*
 * Holds the server's list of road traffic alert subscriptions, and maps each entry to the domain
 * Alert.
 */
package com.calberio.webservice.core.data.roadalerts

import com.calberio.model.core.data.roadalerts.TrafficInfoSubscription

data class RoadTrafficAlertResponse(
    val userRoadTrafficAlerts: List<RoadTrafficAlertElementResponse> = emptyList()
)

/**
 * Throws NullPointerException if themeKey, enabled, themeLabel, beginHour or endHour is null.
 * Nothing here catches it.
 */
fun RoadTrafficAlertElementResponse.toAlert(): TrafficInfoSubscription.Alert =
    TrafficInfoSubscription.Alert(
        themeKey = this.themeKey!!,
        enabled = this.enabled!!,
        themeLabel = this.themeLabel!!,
        beginHour = this.beginHour!!,
        endHour = this.endHour!!,
        days = this.days
    )
