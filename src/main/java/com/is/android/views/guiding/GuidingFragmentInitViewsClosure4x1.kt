/*
 * Sends the GUIDANCE_USE_TICKET event value to the builder's mixpanel call each time it is
 * invoked.
 */
package com.`is`.android.views.guiding

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

object GuidingFragmentInitViewsClosure4x1 : Function1<TrackBuilder, Unit> {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.GUIDANCE_USE_TICKET.value)
    }

}
