/*
 * Tracking callback that logs whichever event name it was built with through mixpanel, adding no
 * extra properties.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder

internal class HomeBottomSheetFragmentOnJourneyV2ItemClickClosure(private val event: String) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(event) { }
    }
}
