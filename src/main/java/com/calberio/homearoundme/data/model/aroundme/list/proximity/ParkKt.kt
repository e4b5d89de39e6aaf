/*
 * Converts a place-layer park into the list model in the same way as the park-and-ride conversion.
 * The difference is that the caller supplies fetchedMoreInfo.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

fun Place.Park.toPark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
    fetchedMoreInfo: Boolean
): Park {
    return Park(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        brand = brand,
        name = name,
        address = address,
        description = description,
        priceInfo = priceInfo,
        capacity = capacity,
        capacityPRM = capacityPRM,
        isAvailable = isAvailable,
        availableParks = availableParks,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        fetchedMoreInfo = fetchedMoreInfo,
    )
}
