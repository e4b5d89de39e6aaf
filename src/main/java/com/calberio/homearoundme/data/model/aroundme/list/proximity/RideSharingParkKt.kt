/*
 * Converts a place record into the list model, spreading the action triple into the primary,
 * secondary and info actions.
 */
@file:JvmName("RideSharingParkKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

fun Place.RideSharingPark.toRideSharingPark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = RideSharingPark(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    description = description,
    name = name,
    city = city,
    // A capacity of -1 means the capacity is unknown
    capacity = capacity.takeIf { it != -1 },
    categories = categories,
    brand = brand,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third
)
