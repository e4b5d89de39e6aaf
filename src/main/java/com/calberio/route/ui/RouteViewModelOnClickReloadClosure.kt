/*
 * Stateless singleton tracking callback that sends the reload event to Mixpanel through the given
 * builder.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object RouteViewModelOnClickReloadClosure : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.RELOAD_RI)
    }
}
