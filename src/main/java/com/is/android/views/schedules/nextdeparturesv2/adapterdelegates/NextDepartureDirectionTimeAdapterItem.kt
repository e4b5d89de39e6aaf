/*
 * Carries one departure time row's data to NextDepartureDirectionTimeHolder. When the row is
 * tapped, the holder passes the departure, its direction and its line back through
 * NextDepartureDirectionTimeItemInteraction.
 */
package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.schedules.nextdepartures.v3.ScheduleDirection
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem

/**
 * One departure time of a line, under its direction section (or with no direction for a "times"
 * stop area).
 */
class NextDepartureDirectionTimeAdapterItem(
    val nextDeparture: NextDeparture,
    val scheduleDirection: ScheduleDirection?,
    val line: Line?,
    displayLastMinutes: Boolean
) : NextDepartureBaseTimeAdapterItem(displayLastMinutes)

/** Told which departure time was tapped. */
interface NextDepartureDirectionTimeItemInteraction {
    /**
     * scheduleDirection and line may be null. NextDeparturesFragment then falls back to the
     * departure's own line id.
     */
    fun onItemClicked(nextDeparture: NextDeparture, scheduleDirection: ScheduleDirection?, line: Line?)
}
