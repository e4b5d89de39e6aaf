/*
 * Records a Mixpanel SCHEDULES_FAV_STOP event when a stop is set as a favourite or cleared for a
 * line. The event holds the line's short name, its mode, the stop name when one exists, and an on
 * or off state.
 */
package com.`is`.android.views.schedules.journeytimetable

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class JourneyTimetableTabFragmentTagFavoriteClosure(private val line: Line, private val stopPointName: String?, private val state: Boolean) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.SCHEDULES_FAV_STOP.value) {
            extras {
                extra(Events.LINE.value to line.sname)
                extra(Events.LINE_CATEGORIE.value to line.mode)
                // The STOP extra is left out whenever stopPointName is null.
                stopPointName?.let {
                    extra(Events.STOP.value to it)
                }
                // For example, state true sends STATE_ON and false sends STATE_OFF.
                extra(Events.STATE.value to if (state) Events.STATE_ON.value else Events.STATE_OFF.value)
            }
        }
    }
}
