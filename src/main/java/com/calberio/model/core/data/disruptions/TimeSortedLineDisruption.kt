/*
 * Pairs a line, which may be null, with its current disruptions.
 */
package com.calberio.model.core.data.disruptions

import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.Line

data class TimeSortedLineDisruption(
    val line : Line?,
    val currentDisruptions : List<Disruption>
)
