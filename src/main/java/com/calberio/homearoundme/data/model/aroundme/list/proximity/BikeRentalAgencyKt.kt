/*
 * Converts a Place.BikeRentalAgency into the list model. The actions Triple is unpacked in a fixed
 * order: primary action, then secondary action list, then info action. fetchedMoreInfo is left at
 * its default of false.
 */
@file:JvmName("BikeRentalAgencyKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The place's own distance wins over the parameter. A place distance of 250 gives 250, while a
 * null place distance with the argument 400 gives 400.
 */
fun Place.BikeRentalAgency.toBikeRentalAgency(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
) = BikeRentalAgency(
    id = id,
    distance = this@toBikeRentalAgency.distance ?: distance,
    latLng = latLng,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories,
    name = name,
    capacity = capacity,
    description = description,
    address = address,
)
