/*
 * Per-category disruption summary holding current and future link ids, with futures also split
 * into DisruptionGroup entries.
 */
package com.calberio.model.core.data.transport

data class DisruptionRecap(val category: String,
                           val criticity: String,
                           val currents: List<DisruptionLinkId>,
                           val futures: List<DisruptionLinkId>,
                           val groupedFutures: List<DisruptionGroup>)
