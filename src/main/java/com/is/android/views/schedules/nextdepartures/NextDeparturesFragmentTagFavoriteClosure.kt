/*
 * Tracking configurer for toggling a favorite stop: it sends a Mixpanel event carrying the line's
 * short name and mode, the stop name when known, and the new on/off state.
 */
package com.`is`.android.views.schedules.nextdepartures

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class NextDeparturesFragmentTagFavoriteClosure(private val line: Line, private val stopAreaName: String?, private val state: Boolean) : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.SCHEDULES_FAV_STOP.value) {
            extras {
                extra(Events.LINE.value to line.sname)
                extra(Events.LINE_CATEGORIE.value to line.mode)
                // A null stop name omits the stop extra entirely instead of sending an empty
                // value.
                stopAreaName?.let { extra(Events.STOP.value to it) }
                // For example, state true sends STATE_ON's value and false sends STATE_OFF's
                // value.
                extra(Events.STATE.value to (if (state) Events.STATE_ON else Events.STATE_OFF).value)
            }
        }
    }
}
