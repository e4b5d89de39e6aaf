package com.`is`.android.views.disruptions.linedisruptionsv2

import com.calberio.model.core.data.transport.Disruption

/**
 * Contains disruptions which share the same [label], and the [label] itself.
 * [label] can be null.
 *
 * @property label String representing the group label
 * @property disruptions List of [Disruption] in this group
 */
data class ResolvedDisruptionGroup(
    val label: String?,
    val disruptions: List<Disruption>
)
