/*
 * Converts the place model's ride-sharing ad into the list item. It formats both durations for
 * display with the given resources and unpacks the three actions from a triple.
 */
@file:JvmName("RideSharingAdKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity

import android.content.res.Resources
import com.calberio.core.util.date.formatDurationToDisplay
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

/**
 * The ad's own distance wins, and the distance parameter is used only when that is null. In the
 * triple, first is the primary action, second the secondary list and third the info action. Both
 * durations are stored as already rendered text, so changing the locale later does not reformat
 * them.
 */
fun Place.RideSharingAd.toRideSharingAd(
    resources: Resources,
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
) = RideSharingAd(
    id = id,
    distance = this.distance ?: distance,
    latLng = latLng,
    name = name,
    description = description,
    imageUrl = imageUrl,
    cityFrom = cityFrom,
    cityTo = cityTo,
    addressFrom = addressFrom,
    addressTo = addressTo,
    duration = duration.formatDurationToDisplay(resources).toString(),
    walkDuration = walkDuration.formatDurationToDisplay(resources).toString(),
    departureTime = departureTime,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    brand = brand,
    categories = categories
)
