/*
 * Selector that maps one line's direction set to its list of directions; its input is the element
 * type the stop-area selector returns, so the two chain from stop area to lines to directions.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirections
import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections

internal object NextDeparturesFragmentIsTerminusClosure2 : (SchedulesLinesDirections) -> List<SchedulesDirections> {

    override fun invoke(directions: SchedulesLinesDirections): List<SchedulesDirections> =
        directions.directions
}
