/*
 * Fills in the tracking event for a detail click as a singleton function value applied to a
 * TrackBuilder.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

/**
 * Tracking builder for a click on the CarSharing detail screen.
 */
internal object AroundMeDetailBottomSheetFragmentTagDetailClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(build: TrackBuilder) {
        // The event is keyed by the car sharing details value and marked with the event type, and
        // its three chapters run from home around me to detail to car sharing station.
        build.xiti(XitiEvents.AROUND_ME_DETAILS_CARSHARING.value) {
            type = XitiEvents.TYPE_EVENT.value
            chapter1 = XitiChapters.HOME_AROUND_ME.value
            chapter2 = XitiChapters.DETAIL.value
            chapter3 = XitiChapters.CARSHARING_STATION.value
        }
    }
}
