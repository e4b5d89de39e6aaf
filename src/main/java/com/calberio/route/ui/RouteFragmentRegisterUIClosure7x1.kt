/*
 * Sends the trip date event through the tracking builder's mixpanel call with an empty
 * configuration block.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object RouteFragmentRegisterUIClosure7x1 : Function1<TrackBuilder, Unit> {
    override fun invoke(p1: TrackBuilder) {
        p1.mixpanel(Events.TRIP_DATE.value) {}
    }
}
