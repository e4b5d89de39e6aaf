package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.`is`.android.domain.schedules.nextdepartures.NextDeparture

/**
 * A tap on one departure of a timesboard (a station board of trains).
 */
interface NextDepartureTimesboardInteraction {
    fun onItemClicked(nextDeparture: NextDeparture)
}
