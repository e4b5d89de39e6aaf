/*
 * Maps a place's car-sharing vehicle to the list entry by copying its fields in order.
 */
@file:JvmName("CarVehicleItemKt")

package com.calberio.model.core.data.serveractionsviews.carstationdetail

import com.calberio.model.core.data.place.Place

/**
 * Arguments are positional: category fills description, and swapping two arguments of the same
 * type would still compile.
 */
fun Place.CarSharingStation.Vehicle.convertToCarVehicleItem(): CarVehicleItem {
    return CarVehicleItem(
        this.id,
        this.name,
        this.brand,
        this.model,
        this.category,
        this.distance,
        this.autonomy,
        this.batteryLevel,
        this.plate,
        this.typeActions
    )
}
