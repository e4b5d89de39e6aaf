/*
 * Menu action that asks the optional listener to evict the step's arrival point, `step.to`; with
 * no listener it does nothing.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener

internal class TimelinePublicTransportStepViewHolderGetAvoidStopArrivalMenuItemClosure(
    private val listener: RoadmapV2TimelineListener?,
    private val step: PTStep) : Function0<Unit>{

    override fun invoke() {
        listener?.evictPoint(step.to)
    }
}
