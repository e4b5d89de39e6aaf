/*
 * Menu action that shows next departures for the step's line, choosing a listener overload by the
 * line's `schedulesearchmode`. One overload takes the departure stop and direction; the other
 * takes the departure stop area's id, name and coordinates plus optional arrival details.
 */
package com.`is`.android.views.roadmapv2.timeline.view.steps.publictransport

import com.calberio.instantbase.model.stop.StopPoint
import com.`is`.android.domain.trip.results.step.PTStep
import com.`is`.android.views.roadmapv2.timeline.RoadmapV2TimelineListener

internal class TimelinePublicTransportStepViewHolderGetScheduleMenuItemClosure(
    private val step: PTStep,
    private val listener: RoadmapV2TimelineListener?
): Function0<Unit> {

    override fun invoke() {
        val line = step.line
        var arrivalStopAreaId: String? = null
        var arrivalStation: String? = null
        // Arrival values are set only in TWO_STATIONS mode; any other mode passes them as null.
        if (line.schedulesearchmode == "TWO_STATIONS") {
            arrivalStopAreaId = step.arrivalStopAreaId
            arrivalStation = step.arrivalStation
        }

        // The cast to StopPoint is guarded by the STOPPOINT type check; DIRECTIONS_STOPPOINTS with
        // another stop type falls through to the stop-area overload.
        if (line.schedulesearchmode == "DIRECTIONS_STOPPOINTS" && step.fromStop.type == "STOPPOINT") {
            line.schedulesearchmode = "DIRECTIONS_STOPPOINTS"
            listener?.showNextDepartures(line, step.fromStop as StopPoint, step.direction)
        } else {
            listener?.showNextDepartures(
                line,
                step.departureStopAreaId,
                step.departureStation,
                step.departureStopAreaLat,
                step.departureStopAreaLon,
                arrivalStopAreaId,
                arrivalStation
            )
        }
    }
}
