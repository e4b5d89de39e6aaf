/*
 * Builds a stop area's distinct transport modes in first-seen order, taken from its lines or its
 * resolved line ids, then from its own declared modes.
 */
package com.`is`.android.domain.trip

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents

fun StopArea.getParsedModes(): List<Modes> {
    val modes = LinkedHashSet<Modes>()

    if (this.hasLines()) {
        this.lines.forEach { modes.add(Modes.fromEnum(it.mode)) }
    } else {
        // Ids the line manager can't resolve are only logged and add no mode.
        lineIds.forEach { lineId ->
            val line: Line? = Contents.get().lineManager.getLineById(lineId)
            if (line != null) {
                modes.add(Modes.fromEnum(line.mode))
            } else {
                Timber.d("line unknown %s", lineId)
            }
        }
    }

    this.modes.forEach {
        modes.add(Modes.fromEnum(it))
    }

    return modes.toList()
}
