/*
 * Converts a DirectionResponse into the model Direction, skipping any stop point that fails to
 * convert rather than failing the whole direction.
 */
@file:JvmName("DirectionsResponseKt")

package com.calberio.webservice.core.data

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.CrowdSourcingReport
import com.calberio.model.core.data.transport.Direction

fun DirectionResponse.toDirection(): Direction {
    // Throws if display or direction is null, or if direction exactly matches no DirectionType
    // constant name.
    return Direction(
        display = display!!,
        direction = Direction.DirectionType.valueOf(direction!!),
        shapes = shapes,
        stopPoints = stopPoints.mapNotNull {
            try {
                it.toStopPoint()
            } catch (exception: Exception) {
                // The failing entry is logged under its class name, and returning null lets
                // mapNotNull drop it.
                Timber.parser(StopPointResponse::class.simpleName ?: "Unknown", it, exception)
                null
            }
        },
        crowdSourcingReport = crowdsourcingReport?.let {
            // Only the congestion rating is carried over from the report.
            CrowdSourcingReport(
                congestion = it.congestionRating
            )
        }
    )
}
