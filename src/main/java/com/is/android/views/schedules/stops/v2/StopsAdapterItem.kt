/*
 * Schedule list entry for a stop area plus optional search text; JvmOverloads gives Java
 * constructors with trailing arguments omitted.
 */
package com.`is`.android.views.schedules.stops.v2

import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.views.schedules.base.ScheduleAdapterItem

class StopsAdapterItem @JvmOverloads constructor(override val type: Int,
                       val stopArea: StopArea? = null,
                       override val filterText: String? = null) : ScheduleAdapterItem(type = type, filterText = filterText)
