/*
 * Turns a list of raw vehicle reports into a VehiclesDirection for the given direction. Any report
 * that fails conversion, for example one missing an id or a coordinate, is logged through
 * Timber.parser and dropped. One bad entry only removes itself and leaves the others in the list.
 */
package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.VehiclesDirection

fun List<VehicleJourneyResponse>.toVehiclesJourney(direction: VehiclesDirection.DirectionType) = VehiclesDirection(
    direction = direction,
    vehicleJourneys = mapNotNull {
        try {
            it.toVehicleJourney()
        } catch (e: Exception) {
            Timber.parser(VehicleJourneyResponse::class.simpleName ?: "Unknown", it, e)
            null
        }
    }
)
