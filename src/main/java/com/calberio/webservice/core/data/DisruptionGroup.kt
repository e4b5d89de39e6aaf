/*
 * A label with a list of disruption links; both default to null or empty.
 */
package com.calberio.webservice.core.data

data class DisruptionGroup(
    val label: String? = null,
    val disruptionLinks: List<DisruptionLink> = emptyList()
)
