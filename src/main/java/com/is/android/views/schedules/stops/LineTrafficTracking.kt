/*
 * Function object that sends a schedules-traffic tracking event with the fragment's line short
 * name and mode as extras; the line is read when invoked, so it must be set by then.
 */
package com.`is`.android.views.schedules.stops

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

class LineTrafficTracking(private val fragment: LineDetailTabFragment) : (TrackBuilder) -> Unit {
    override fun invoke(tracker: TrackBuilder) {
        tracker.mixpanel(Events.SCHEDULES_TRAFIC.value) {
            extras {
                extra(Events.LINE.value to fragment.line.sname)
                extra(Events.LINE_CATEGORIE.value to fragment.line.mode)
            }
        }
    }
}
