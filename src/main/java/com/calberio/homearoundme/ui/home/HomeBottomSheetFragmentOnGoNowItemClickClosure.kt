/*
 * Reports one go-now click to three trackers in turn: a Mixpanel event, a Xiti page tag and a
 * batch event.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

internal object HomeBottomSheetFragmentOnGoNowItemClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.TRIP_GO.value)
        // The Xiti name is ROUTE_PREFIX followed by the form chapter, while chapter1 and chapter2
        // hold route and form separately.
        track.xiti(XitiEvents.ROUTE_PREFIX.value + XitiChapters.FORM.value) {
            type = XitiEvents.TYPE_PAGE.value
            chapter1 = XitiChapters.ROUTE.value
            chapter2 = XitiChapters.FORM.value
        }
        // Reuses the TRIP_GO name from the Mixpanel call.
        track.batch(Events.TRIP_GO.value)
    }
}
