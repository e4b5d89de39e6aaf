/*
 * Converts a place-layer secure bike park into the list model, adding a distance, operator, action
 * triple and categories supplied by the caller.
 */
@file:JvmName("SecureBikeParkKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The place's own distance wins when it is non-null, and the argument is only a fallback. The
 * triple maps in order to the primary action, the secondary actions and the info action, and
 * fetchedMoreInfo keeps its false default.
 */
fun Place.SecureBikePark.toSecureBikePark(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
) = SecureBikePark(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    brand = brand,
    name = name,
    city = city,
    secureBikeStands = secureBikeStands,
    coveredBikeStand = coveredBikeStands,
    description = description,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
)
