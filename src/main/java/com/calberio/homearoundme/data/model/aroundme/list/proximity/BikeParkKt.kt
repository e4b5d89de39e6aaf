/*
 * Converts a place's bike park into the list's BikePark item, supplying fallbacks for distance and
 * name and unpacking a triple of actions.
 */
@file:JvmName("BikeParkKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import android.content.res.Resources
import com.calberio.homearoundme.R
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * The place's own distance wins over the passed one, and the generic bike park string is used when
 * setNullIfBlank yields null for the name. The first action is primary, the second the secondary
 * list and the third the info action.
 */
fun Place.BikePark.toBikePark(resources: Resources, distance: Int, brand: AppNetwork.Operator?, actions: Triple<Action?, List<Action>, Action?>, categories: List<ProximityFilters.Category>) = BikePark(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    name = name.setNullIfBlank() ?: resources.getString(R.string.bike_park),
    capacity = capacity,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories,
    description = description
)
