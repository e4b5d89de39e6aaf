/*
 * Singleton tracking callback that logs the home shutter journey event through mixpanel, with an
 * empty block that adds no properties.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnJourneyItemClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_JOURNEY.value) { }
    }
}
