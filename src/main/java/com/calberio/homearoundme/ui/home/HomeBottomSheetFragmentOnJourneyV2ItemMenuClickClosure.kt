/*
 * Singleton tracking callback for the V2 journey item menu that logs the shared home shutter menu
 * event through mixpanel, adding no properties.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnJourneyV2ItemMenuClickClosure : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value) { }
    }
}
