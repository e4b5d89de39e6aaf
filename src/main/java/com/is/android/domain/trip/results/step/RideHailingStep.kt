/*
 * A journey step holding ride-hailing information, a cost and actions. It declares
 * TimelineStepInterface but adds nothing to it, and rideHailingInfo has no default, so it must be
 * passed in.
 */
package com.`is`.android.domain.trip.results.step

import com.calberio.instantbase.model.roadmapv2.timeline.TimelineStepInterface
import com.calberio.instantbase.model.trip.results.pathinfo.ridehailing.RideHailingInfo
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.webservice.core.data.ActionResponse

data class RideHailingStep(
    var cost: Int = -1,
    var rideHailingInfo: RideHailingInfo,
    var actions: List<ActionResponse> = emptyList(),
) : Step(),
    TimelineStepInterface
