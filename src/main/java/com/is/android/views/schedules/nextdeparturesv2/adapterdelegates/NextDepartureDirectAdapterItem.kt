package com.`is`.android.views.schedules.nextdeparturesv2.adapterdelegates

import com.`is`.android.domain.schedules.nextdepartures.v3.SchedulesDirect
import com.`is`.android.views.schedules.nextdeparturesv2.model.base.NextDepartureBaseTimeAdapterItem

/**
 * A [NextDepartureDirectAdapterItem] is a list item holding a [SchedulesDirect] departure time.
 */
class NextDepartureDirectAdapterItem(
    var schedulesDirect: SchedulesDirect,
    displayLastMinutes: Boolean
) : NextDepartureBaseTimeAdapterItem(displayLastMinutes)
