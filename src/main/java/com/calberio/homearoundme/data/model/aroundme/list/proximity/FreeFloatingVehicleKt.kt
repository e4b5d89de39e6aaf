/*
 * Converts a place-layer free-floating vehicle into the list model, merging in values the place
 * doesn't carry: a fallback distance, the operator, the three actions in primary, secondary, info
 * order, and the filter categories.
 */
@file:JvmName("FreeFloatingVehicleKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.`is`.android.sharedextensions.setNullIfBlank

fun Place.FreeFloatingVehicle.toFreeFloatingVehicle(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): FreeFloatingVehicle {

    return FreeFloatingVehicle(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        description = description,
        mode = mode,
        modeImageName = null,
        name = name.setNullIfBlank(),
        city = city,
        address = address,
        batteryLevel = batteryLevel,
        autonomy = autonomy,
        plateNumber = plateNumber,
        fare = fare,
        isReserved = isReserved,
        isDisabled = isDisabled,
        isLocked = isLocked
    )
}
