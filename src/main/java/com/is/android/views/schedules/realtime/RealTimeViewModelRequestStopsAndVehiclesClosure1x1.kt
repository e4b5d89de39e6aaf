/*
 * Fetches the stops of the model's current line through busLineStops; lineId must be set first,
 * because the !! throws on null.
 */
package com.`is`.android.views.schedules.realtime

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.line.model.LineStops

internal class RealTimeViewModelRequestStopsAndVehiclesClosure1x1(
    private val model: RealTimeViewModel,
) : suspend () -> Result<LineStops> {

    override suspend fun invoke(): Result<LineStops> {
        return model.busLineStops.invoke(model.lineId!!)
    }
}
