/*
 * Tracks the HOME_SHUTTER_MENU Mixpanel event with an empty configuration block, so no extras are
 * added; one stateless singleton serves every call.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnRecentItemMenuClickClosure : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value) { }
    }
}
