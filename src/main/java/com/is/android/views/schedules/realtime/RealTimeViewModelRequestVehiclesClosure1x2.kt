/*
 * Handles a fresh vehicle set: it flags that live vehicles exist, starts the countdown at 30 if
 * none exists yet, stores the set, and draws only the current direction's vehicles on the map.
 */
package com.`is`.android.views.schedules.realtime

import com.`is`.android.data.line.model.LineVehicle

internal class RealTimeViewModelRequestVehiclesClosure1x2(
    private val model: RealTimeViewModel,
) : suspend (Set<LineVehicle>) -> Unit {

    override suspend fun invoke(lineVehicles: Set<LineVehicle>) {
        with(model) {
            _hasLiveVehicles.value = true
            // The timer is only initialised once
            if (vehiclesTimer.value == null) _vehiclesTimer.value = 30
            // The set is kept on the model so that a direction toggle can refilter it without
            // fetching again.
            this.lineVehicles = lineVehicles
            whenMapIsReady { val map = this
                // Index 0 shows Outward vehicles, and any other value (1 after a toggle) shows
                // Return vehicles.
                when (destinationIndex) {
                    0 -> lineVehicles.filterIsInstance<LineVehicle.Outward>()
                    else -> lineVehicles.filterIsInstance<LineVehicle.Return>()
                }.also { directionVehicles -> map.updateLineVehicles(directionVehicles) }
            }
        }
    }
}
