/*
 * Fills a track builder with the plus-button event, passed as its string value.
 */
package com.`is`.android.views

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object MainCalbeRioOnPrimaryActionClickClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.PLUS_BUTTON.value)
    }
}
