/*
 * Passes the HOME_SHUTTER_MENU event name to the track builder's Mixpanel call, with an empty
 * block and no extras.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnFavoriteItemMenuClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value) { }
    }
}
