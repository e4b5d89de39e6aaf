/*
 * Singleton tracking callback that logs the home shutter banners event through mixpanel, passing
 * the HomeBottomSheetFragmentOnInfoItemClickClosure1x1 object as its extras block.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeBottomSheetFragmentOnInfoItemClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.HOME_SHUTTER_BANNERS.value, HomeBottomSheetFragmentOnInfoItemClickClosure1x1)
    }
}
