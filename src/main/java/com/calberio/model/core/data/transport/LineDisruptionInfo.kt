/*
 * Pairs a list of lines with a list of disruptions.
 */
package com.calberio.model.core.data.transport

data class LineDisruptionInfo(
    val lines: List<Line>,
    val disruptions: List<Disruption>
)
