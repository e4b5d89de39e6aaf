/*
 * Sends the RI_VIA event value through the tracking builder's mixpanel call when invoked.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object RouteFragmentRegisterUIClosure4x1 : Function1<TrackBuilder, Unit> {
    override fun invoke(p1: TrackBuilder) {
        p1.mixpanel(Events.RI_VIA.value)
    }
}
