/*
 * Sends the schedules-action event through the track builder's Mixpanel call. The given line's
 * sname is attached as the event's "line" extra.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.instantbase.model.line.Line
import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras

internal class AroundMeDetailBottomSheetFragmentOnLineClickedClosure(private val ndLine: Line) : (TrackBuilder) -> Unit {
    override fun invoke(track: TrackBuilder) {
        track.mixpanel(Events.SCHEDULES_ACTION.value) {
            extras = extras {
                extra("line" to ndLine.sname)
            }
        }
    }
}
