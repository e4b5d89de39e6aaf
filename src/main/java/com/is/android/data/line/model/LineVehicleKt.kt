/*
 * Turns a VehiclesDirection into a flat list of LineVehicle entries, all of one subtype chosen by
 * its direction type; each journey is converted on its own, so one bad entry does not fail the
 * whole list.
 */
@file:JvmName("LineVehicleKt")

package com.`is`.android.data.line.model

import com.calberio.log.Timber
import com.calberio.model.core.data.transport.VehiclesDirection

// Journeys without a position (or otherwise failing to convert) are logged and skipped.
fun VehiclesDirection.toLineVehicle(): List<LineVehicle> =
    when (direction) {
        VehiclesDirection.DirectionType.OUTWARD -> vehicleJourneys.mapNotNull {
            try {
                // The !! throws NullPointerException on a missing latLng; catching Exception turns
                // that, or a failed cast, into a null that mapNotNull removes.
                LineVehicle.Outward(
                    (it as VehiclesDirection.VehicleJourney).id,
                    it.latLng!!,
                    it.bear
                )
            } catch (e: Exception) {
                Timber.parser(VehiclesDirection.VehicleJourney::class.simpleName ?: "Unknown", it, e)
                null
            }
        }
        VehiclesDirection.DirectionType.RETURN -> vehicleJourneys.mapNotNull {
            try {
                LineVehicle.Return(
                    (it as VehiclesDirection.VehicleJourney).id,
                    it.latLng!!,
                    it.bear
                )
            } catch (e: Exception) {
                Timber.parser(VehiclesDirection.VehicleJourney::class.simpleName ?: "Unknown", it, e)
                null
            }
        }
    }
