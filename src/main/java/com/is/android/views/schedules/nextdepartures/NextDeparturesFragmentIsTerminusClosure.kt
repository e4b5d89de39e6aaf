/*
 * Selector that maps a schedules stop area to its list of line directions, read straight from the
 * area's lines property.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesStopArea

internal object NextDeparturesFragmentIsTerminusClosure : (SchedulesStopArea) -> List<SchedulesLinesDirections> {

    override fun invoke(area: SchedulesStopArea): List<SchedulesLinesDirections> = area.lines
}
