/*
 * Maps a Vehicle to a row, keeping its id as database_id but setting owner id 0 and image_url
 * null.
 */
@file:JvmName("RideSharingVehicleEntityKt")

package com.calberio.repository.authentication.data.model

import com.calberio.model.authentication.data.user.Vehicle

fun Vehicle.toVehicleEntity() =
        RideSharingVehicleEntity(id,0,brand,make,color,null,nbSeats)
