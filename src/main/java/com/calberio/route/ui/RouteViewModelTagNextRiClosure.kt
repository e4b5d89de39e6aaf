/*
 * Sends a mixpanel event for moving to the next result, carrying the trip date type given at
 * construction as its single extra.
 */
package com.calberio.route.ui

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class RouteViewModelTagNextRiClosure(private val type: String) : (TrackBuilder) -> Unit {

    override fun invoke(builder: TrackBuilder) {
            builder.mixpanel(
                eventName = Events.NEXT_RI.value,
                block = {
                    extras = (
                        extras {
                            // The extra's key is the TRIP_DATE_TYPE event value, and type is
                            // passed through unchanged.
                            extra(Events.TRIP_DATE_TYPE.value to type)
                        }
                    )
                }
            )
    }
}
