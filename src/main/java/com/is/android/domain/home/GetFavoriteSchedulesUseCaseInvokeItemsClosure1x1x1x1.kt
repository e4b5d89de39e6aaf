/*
 * Sends a tracking event when invoked with a TrackBuilder, tagged with the favorite's line and
 * stop.
 */
package com.`is`.android.domain.home

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule

internal class GetFavoriteSchedulesUseCaseInvokeItemsClosure1x1x1x1 internal constructor(
    private val favorite: IFavoriteSchedule<Any>
) : (TrackBuilder) -> Unit {
    override fun invoke(trackBuilder: TrackBuilder) {
        trackBuilder.mixpanel(Events.HOME_SHUTTER_SCHEDULES.value) {
            extras {
                // Either value is null when the favorite lacks a line or a stop area, and
                // stopPoint is never read.
                extra(Events.LINE.value to favorite.line?.getsName())
                extra(Events.STOP.value to favorite.stopArea?.name)
            }
        }
    }
}
