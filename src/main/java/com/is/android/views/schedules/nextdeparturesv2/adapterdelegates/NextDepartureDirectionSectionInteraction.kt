/*
 * Callback contract fired when a direction section header is tapped, receiving that section's
 * departure, direction and optional line.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture

interface NextDepartureDirectionSectionInteraction {
    fun onItemClicked(nextDeparture: NextDeparture, direction: ScheduleDirection, line: Line?)
}
