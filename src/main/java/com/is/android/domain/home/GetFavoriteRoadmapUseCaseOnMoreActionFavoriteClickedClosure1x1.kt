/*
 * Tracking callback that logs the home shutter menu event to Mixpanel through the track builder.
 */
package com.`is`.android.domain.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events

internal object GetFavoriteRoadmapUseCaseOnMoreActionFavoriteClickedClosure1x1 : (TrackBuilder) -> Unit {

    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.mixpanel(Events.HOME_SHUTTER_MENU.value)
    }
}
