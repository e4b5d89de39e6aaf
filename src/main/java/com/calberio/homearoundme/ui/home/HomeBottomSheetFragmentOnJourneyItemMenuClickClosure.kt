/*
 * Singleton tracking callback for the journey item menu that logs the same home shutter menu event
 * through mixpanel, adding no properties.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnJourneyItemMenuClickClosure : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value) { }
    }
}
