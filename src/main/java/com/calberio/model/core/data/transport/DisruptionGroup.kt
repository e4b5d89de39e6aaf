/*
 * Optionally labelled set of disruption link ids; both fields default to empty or null.
 */
package com.calberio.model.core.data.transport

data class DisruptionGroup(
        val label: String? = null,
        val disruptionLinks: List<DisruptionLinkId> = emptyList()
)
