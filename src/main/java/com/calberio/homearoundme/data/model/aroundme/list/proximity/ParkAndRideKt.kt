/*
 * Converts a place-layer park-and-ride into the list model. The actions triple is unpacked in
 * order into primary, secondary and info actions. modeImageName is always null here, so detailInfo
 * uses the brand logo.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

fun Place.ParkAndRide.toParkAndRide(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): ParkAndRide {
    return ParkAndRide(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        brand = brand,
        name = name,
        address = address,
        priceInfo = priceInfo,
        capacity = capacity,
        capacityPRM = capacityPRM,
        isAvailable = isAvailable,
        availableParks = availableParks,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        description = description,
        modeImageName = null,
        categories = categories
    )
}
