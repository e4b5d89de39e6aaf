/*
 * Tracking callback that logs the around-me centring event to Mixpanel through the given track
 * builder.
 */
package com.calberio.homearoundme.ui.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object HomeMapViewModelAnimateToUserPositionClosure1x2 : (TrackBuilder) -> Unit {
    override fun invoke(tracks: TrackBuilder) {
        tracks.mixpanel(Events.AROUND_ME_CENTER.value)
    }
}
