/*
 * Per-line disruption groups plus a flat disruption list, with a timestamp that may be null.
 */
package com.calberio.model.core.data.disruptions

import com.calberio.model.core.data.transport.Disruption
import java.util.Date

data class TimeSortedLinesDisruptions(
        val timestamp: Date?,
        val lines: List<TimeSortedLineDisruption>,
        val disruptions: List<Disruption>
)
