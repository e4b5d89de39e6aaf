/*
 * Converts a Place.CarSharingStation into the list-item CarSharingStation. It merges the place's
 * own fields with the brand, actions, categories and fetch flag supplied by the caller. The
 * JvmName annotation fixes the class name these top-level functions get when called from Java.
 */
@file:JvmName("CarSharingStationKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.`is`.android.sharedextensions.setNullIfBlank

fun Place.CarSharingStation.toCarSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
    fetchedMoreInfo: Boolean
): CarSharingStation {
    // The place's own distance wins; the distance argument is used only when it is null. The
    // actions Triple maps first, second and third to primary, secondary and info.
    return CarSharingStation(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        fetchedMoreInfo = fetchedMoreInfo,
        description = description,
        name = name,
        address = address.setNullIfBlank(),
        fare = fare,
        vehicleCount = vehicleCount,
        capacity = capacity,
        spotsCount = spotsCount
    )
}
