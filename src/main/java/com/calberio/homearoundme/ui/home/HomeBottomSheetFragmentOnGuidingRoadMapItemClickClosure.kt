/*
 * Logs HOME_SHUTTER_LIVE to Mixpanel and marks the click as guidance by assigning a one-item
 * extras list holding a TYPE tag.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.tags.BaseTag

internal object HomeBottomSheetFragmentOnGuidingRoadMapItemClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(
            Events.HOME_SHUTTER_LIVE.value
        ) {
            extras = listOf(
                BaseTag(Events.TYPE.value, Events.HOME_SHUTTER_LIVE_GUIDANCE.value)
            )
        }
    }
}
