/*
 * Logs HOME_SHUTTER_MENU to Mixpanel with no extras, the same event name the favorite item menu
 * click uses.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnFavoriteScheduleMenuItemClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_MENU.value) { }
    }
}
