/*
 * Switches the map between the line's two directions, using the model's destinationIndex to tell
 * which one is shown. When the index is 0 and a return direction exists, the index advances and
 * the return stops and Return vehicles are drawn. Otherwise, if an outward direction exists, the
 * index resets to 0 and the outward stops and Outward vehicles are drawn. If neither case applies,
 * nothing changes.
 */
package com.`is`.android.views.schedules.realtime

import com.calberio.maps.MapKit
import com.`is`.android.data.line.model.LineVehicle

internal class RealTimeViewModelChangeDirectionClosure1x1(
    private val model: RealTimeViewModel,
) : suspend (MapKit) -> Unit {

    override suspend fun invoke(kit: MapKit) {
        with(model) {
            lineStops.outwardDirection.also { outwardItem ->
                lineStops.returnDirection.also {
                    with(it) {
                        when {
                            // From 0 the increment gives 1, which the vehicle refresh treats as
                            // the return direction.
                            destinationIndex == 0 && this != null -> {
                                destinationIndex++
                                kit.updateLineStops(this)
                                kit.updateLineVehicles(
                                    lineVehicles.filterIsInstance<LineVehicle.Return>()
                                )
                            }
                            // Reached when the index is already nonzero, or when it is 0 but there
                            // is no return direction, in which case the outward view is simply
                            // drawn again.
                            outwardItem != null -> {
                                destinationIndex = 0
                                kit.updateLineStops(outwardItem)
                                kit.updateLineVehicles(lineVehicles.filterIsInstance<LineVehicle.Outward>())
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
