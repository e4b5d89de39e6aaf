/*
 * Menu action that starts ElevatorActivity with the ids of the step's departure and arrival, plus
 * a flag.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import android.content.Context
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.elevator.old.ElevatorActivity

internal class TimelinePublicTransportStepViewHolderGetElevatorsMenuItemClosure(private val context: Context, private val step: PTStep) : Function0<Unit> {

    override fun invoke() {
        // `step.to` may be null, so the arrival id can be null; the flag is true only when the
        // departure type is "STOPAREA".
        context.startActivity(ElevatorActivity.getIntent(context,
            step.from.id,
            step.to?.id,
            step.from.type == "STOPAREA"
        ) )
    }
}
