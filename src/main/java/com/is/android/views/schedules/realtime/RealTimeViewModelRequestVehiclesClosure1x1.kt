/*
 * Fetches the live vehicle set for the model's line through busLineRealTime; lineId must be
 * non-null, or the !! throws.
 */
package com.`is`.android.views.schedules.realtime

import com.calberio.core.utilities.result.Result
import com.`is`.android.data.line.model.LineVehicle

internal class RealTimeViewModelRequestVehiclesClosure1x1(
    private val model: RealTimeViewModel,
) : suspend () -> Result<Set<LineVehicle>> {

    override suspend fun invoke(): Result<Set<LineVehicle>> {
        return model.busLineRealTime.invoke(model.lineId!!)
    }
}
