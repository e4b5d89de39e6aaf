package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture

/**
 * A tap on one departure time of a direction; the direction and the line may be unknown.
 */
interface NextDepartureDirectionTimeItemInteraction {
    fun onItemClicked(nextDeparture: NextDeparture, scheduleDirection: ScheduleDirection?, line: Line?)
}
