/*
 * Passes the HOME_MAP_NEWS event name to the track builder's Mixpanel call, with an empty block
 * that adds no extras.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnDisruptionItemClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_MAP_NEWS.value) { }
    }
}
