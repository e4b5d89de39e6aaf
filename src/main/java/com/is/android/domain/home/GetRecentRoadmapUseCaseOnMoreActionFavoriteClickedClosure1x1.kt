/*
 * Tracking callback that records the home shutter menu event through the given TrackBuilder's
 * mixpanel call.
 */
package com.`is`.android.domain.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object GetRecentRoadmapUseCaseOnMoreActionFavoriteClickedClosure1x1 : Function1<TrackBuilder, Unit> {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.mixpanel(Events.HOME_SHUTTER_MENU.value)
    }
}
