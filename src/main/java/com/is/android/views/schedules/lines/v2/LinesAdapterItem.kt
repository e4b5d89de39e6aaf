package com.`is`.android.views.schedules.lines.v2

import com.calberio.instantbase.model.line.Line
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

/**
 * A line row (type 1, or 2 for a recent line) with the disruptions shown beside it.
 */
class LinesAdapterItem @JvmOverloads constructor(
    override val type: Int,
    val line: Line? = null,
    val disruptions: List<LinesDisruption>? = null,
    override val titleRes: Int? = null,
    override val filterText: String? = null
) : ScheduleAdapterItem(type = type, titleRes = titleRes, filterText = filterText)
