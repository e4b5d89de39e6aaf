/*
 * Tags the flextime display on a TrackBuilder the caller supplies, sending a batch event and a
 * xiti event whose three chapters are route, flextime and display.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

/**
 * It holds no state, so one shared instance serves every call.
 */
internal object RouteViewModelTagFlextimeClosure : (TrackBuilder) -> Unit {
    override fun invoke(builder: TrackBuilder) {

        builder.batch(Events.DISPLAY_FLEXTIME.value)
        builder.xiti(
            eventName = XitiEvents.RI_FLEXTIME_DISPLAY.value,
            block = {
                chapter1 = XitiChapters.ROUTE.value
                chapter2 = XitiChapters.FLEXTIME.value
                chapter3 = XitiChapters.DISPLAY.value
            }
        )
    }

}
