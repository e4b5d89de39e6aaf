/*
 * Converts a live response into LiveService by copying the optional positions, replacing a missing
 * vehicle type with a dash placeholder and turning vehicleStatus into a string resource.
 */
package com.`is`.android.data.userjourney.model

import com.calberio.model.core.data.type.StringResource

/**
 * VehicleStatus.valueOf throws IllegalArgumentException unless vehicleStatus is an exact constant
 * name, so "ON_TIME" maps but "on_time" throws.
 */
internal fun UserJourneyLiveResponse.toLiveService() = LiveService(
    vehiclePosition = vehiclePosition?.let {
        LiveService.Position(
            latitude = it.latitude,
            longitude = it.longitude,
        )
    },
    destination = destination?.let {
        LiveService.Position(
            latitude = it.latitude,
            longitude = it.longitude,
        )
    },
    vehicleType = vehicleType.getVehicleType(),
    vehicleStatus = StringResource(
        VehicleStatus.valueOf(value = vehicleStatus).resId,
    ),
)

/**
 * Both null and "" become "--"; any other text, even spaces only, passes through unchanged.
 */
private fun String?.getVehicleType(): String =
    if (this.isNullOrEmpty()) {
        "--"
    } else {
        this
    }
