/*
 * Converts a place-layer bike-sharing station into the list model, copying its counts, status,
 * fare and favourite flag and adding operator, actions and categories from the caller.
 * fetchedMoreInfo keeps its default of false.
 */
@file:JvmName("BikeSharingStationKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

fun Place.BikeSharingStation.toBikeSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): BikeSharingStation {
    // The place's own distance wins, and the parameter is only a fallback: 120 and 300 give 120,
    // null and 300 give 300. The action triple unpacks as primary, secondary list, info.
    return BikeSharingStation(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        name = name,
        bikes = bikes,
        stands = stands,
        capacity = capacity,
        eBikes = eBikes,
        mechanicalBikes = mechanicalBikes,
        status = status,
        description = description,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        fare = fare,
        isAFavorite = isAFavorite
    )
}
