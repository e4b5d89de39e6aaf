/*
 * Records a trip-date tracking event through the mixpanel call of a TrackBuilder, attaching the
 * date type given at construction as an extra.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class RouteViewModelTagDateChangeClosure(private val type: String) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.TRIP_DATE.value) {
            extras = extras {
                // The type string is sent unchanged, paired with the TRIP_DATE_TYPE key.
                extra(Events.TRIP_DATE_TYPE.value to type)
            }
        }
    }
}
