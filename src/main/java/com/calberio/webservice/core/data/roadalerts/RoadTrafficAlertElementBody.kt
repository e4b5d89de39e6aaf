/*
 * Outgoing payload for one road traffic alert subscription, with every field required.
 */
package com.calberio.webservice.core.data.roadalerts

data class RoadTrafficAlertElementBody(
    val themeKey: String,
    val enabled: Boolean,
    val beginHour: Int,
    val endHour: Int,
    val days: List<String>
)
