/*
 * Gathers the lines of every current disruption into one list, filling in missing disruption info
 * on each line object in place from that disruption's category and criticity.
 */
package com.`is`.android.domain.disruptions

import com.calberio.instantbase.model.disruptions.DisruptionInfo
import com.calberio.instantbase.model.line.Line

fun getLinesFromCurrentDisruptions(lineTimeSortedLinesDisruptions: List<LineTimeSortedLinesDisruptions>): List<Line> {
    val lines = mutableListOf<Line>()

    lineTimeSortedLinesDisruptions.forEach { timeSortedLines ->
        timeSortedLines.currentDisruptions.forEach { disruption ->
            disruption.lines.forEach { line ->
                if (line.disruptions == null) line.disruptions =
                    DisruptionInfo().also {
                        // Only the first disruption to reach a line sets its info, because later
                        // ones find it non-null.
                        it.category = disruption.category
                        it.criticity = disruption.criticity
                    }
            }
            lines.addAll(disruption.lines)
        }
    }

    // Keeps the first line for each id, so a shared line appears once.
    return lines.distinctBy { it.id }
}
