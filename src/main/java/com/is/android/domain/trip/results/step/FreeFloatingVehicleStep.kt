/*
 * A journey step holding a free-floating vehicle's cost, information, actions and indications.
 * Every property is mutable and has a default, so the step can be built empty and filled in
 * afterwards.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.locations.freefloating.FreeFloatingVehicleInformation
import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface
import com.calberio.instantbase.model.trip.results.Indication
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.webservice.core.data.ActionResponse

data class FreeFloatingVehicleStep(
    var cost: Int = -1,
    var freeFloatingInfo: FreeFloatingVehicleInformation = FreeFloatingVehicleInformation(),
    var actions: List<ActionResponse> = emptyList(),
    var indications: List<Indication> = emptyList(),
) : Step(),
    TimelineStepInterface {

    /**
     * True only when at least one indication exists, so the default empty list gives false.
     */
    override fun hasTimelineIntermediateSteps(): Boolean = indications.isNotEmpty()
}
