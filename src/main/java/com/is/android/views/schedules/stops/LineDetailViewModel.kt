/*
 * Mutable holder for a line detail screen's line, disruptions, stop area and starting tab; the
 * nullable fields start null and current starts true.
 */
package com.`is`.android.views.schedules.stops

import androidx.lifecycle.ViewModel
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions

class LineDetailViewModel : ViewModel() {
    var line: Line? = null
    var disruptions: TimeSortedLinesDisruptions? = null
    var stopArea: StopArea? = null
    var startTabPos: Int? = null
    var current: Boolean = true
}
