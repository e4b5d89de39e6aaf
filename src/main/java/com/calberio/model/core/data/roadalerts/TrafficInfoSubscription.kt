/*
 * Lists road traffic alert settings, each a theme switched on or off for an hour range on given
 * days.
 */
package com.calberio.model.core.data.roadalerts

data class TrafficInfoSubscription(
        val userRoadTrafficAlerts: List<Alert>
) {
    data class Alert(
        val themeKey: String,
        val enabled: Boolean,
        val themeLabel: String,
        val beginHour: Int,
        val endHour: Int,
        val days: List<String>
    )
}
