package com.`is`.android.views.disruptions.boards

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

// Sends the traffic event on Mixpanel with the line name and mode as extras
internal class DisruptionsBoardsFragmentTagLineClosure(private val line: Line) : (TrackBuilder) -> Unit {

    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.TRAFIC.value) {
            extras {
                // Reads line at send time, so the extras reflect the Line passed to this closure,
                // keyed by the shared event constants.
                extra(Events.LINE.value to line.sname)
                extra(Events.LINE_CATEGORIE.value to line.mode)
            }
        }
    }

}
