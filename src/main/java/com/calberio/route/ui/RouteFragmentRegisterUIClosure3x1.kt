/*
 * Sends the RI_FROM event value through the tracking builder's mixpanel call when invoked.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object RouteFragmentRegisterUIClosure3x1 : Function1<TrackBuilder, Unit> {
    override fun invoke(p1: TrackBuilder) {
        p1.mixpanel(Events.RI_FROM.value)
    }
}
