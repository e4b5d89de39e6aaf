/*
 * Converts a transport Direction into the matching LineStop subtype, picking Outward or Return
 * from its direction type and copying display and shapes unchanged.
 */
@file:JvmName("LineStopKt")

package com.`is`.android.data.line.model

import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Direction

// Stop points that fail to convert are logged and skipped.
fun Direction.toLineStop(): LineStop = when (direction) {
    Direction.DirectionType.OUTWARD -> LineStop.Outward(
        display,
        shapes,
        stopPoints.mapNotNull {
            try {
                // The cast throws ClassCastException for any place that is not a StopPoint, so
                // such entries land in the catch and are dropped from the list.
                LineStop.Stop((it as Place.StopPoint).id, it.name, it.latLng)
            } catch (e: Exception) {
                Timber.parser(Place.StopPoint::class.simpleName ?: "Unknown", it, e)
                null
            }
        }
    )
    Direction.DirectionType.RETURN -> LineStop.Return(
        display,
        shapes,
        stopPoints.mapNotNull {
            try {
                LineStop.Stop((it as Place.StopPoint).id, it.name, it.latLng)
            } catch (e: Exception) {
                Timber.parser(Place.StopPoint::class.simpleName ?: "Unknown", it, e)
                null
            }
        }
    )
}
