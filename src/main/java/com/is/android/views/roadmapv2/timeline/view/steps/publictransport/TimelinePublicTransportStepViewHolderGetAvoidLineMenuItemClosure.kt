/*
 * Menu action that avoids a public transport step's line. It asks the optional listener to evict
 * the line, then tracks a TRIP_DODGE event with the line's sname.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener

internal class TimelinePublicTransportStepViewHolderGetAvoidLineMenuItemClosure (
    private val step: PTStep,
    private val listener: RoadmapV2TimelineListener?,
    private val sdkTagManager: SDKTagManager
) : Function0<Unit> {

    override fun invoke() {
        val line = step.line
        // With no listener nothing is evicted, but the tracking below still runs.
        listener?.evictLine(line)
        sdkTagManager.track {
            mixpanel(Events.TRIP_DODGE.value) {
                extras {
                    extra(
                        Events.LINE.value to line.sname
                    )
                }
            }
        }
    }
}
