/*
 * Adds one xiti entry to a TrackBuilder, keyed by the AROUND_ME_HOME event value and marked as a
 * page.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents

internal object HomeViewModelUpdateCurrentModeClosure2 : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.xiti(XitiEvents.AROUND_ME_HOME.value) {
            page()
            // The two chapters take the raw value strings of AROUND and FORM, in that order.
            chapter1 = XitiChapters.AROUND.value
            chapter2 = XitiChapters.FORM.value
        }
    }
}
