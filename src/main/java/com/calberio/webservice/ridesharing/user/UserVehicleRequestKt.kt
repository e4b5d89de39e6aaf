/*
 * Copies a Vehicle's fields into a UserVehicleRequest for sending.
 */
@file:JvmName("UserVehicleRequestKt")

package com.calberio.webservice.ridesharing.user

import com.calberio.model.authentication.data.user.Vehicle

fun Vehicle.toVehicleRequest(): UserVehicleRequest {
    // imageUrl is always sent as null; the other five fields are copied unchanged.
    return UserVehicleRequest(
        id = this.id,
        brand = this.brand,
        color = this.color,
        imageUrl = null,
        make = this.make,
        nbSeats = this.nbSeats
    )
}
