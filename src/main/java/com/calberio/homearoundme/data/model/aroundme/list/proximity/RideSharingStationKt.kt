/*
 * Converts a place-layer ride-sharing station into the list model, with distance fallback, brand,
 * actions and categories supplied by the caller.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Line

fun Place.RideSharingStation.toRideSharingStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>,
): RideSharingStation {
    // The place's own distance wins, and the distance argument is used only when it is null. The
    // actions triple maps first to primary, second to secondary and third to info.
    return RideSharingStation(
        id,
        this.distance ?: distance,
        latLng,
        name = name,
        description = description,
        nameWithCity = nameWithCity,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        lines = this.lines
            .mapNotNull {
                // Lines convert one at a time. One that throws is logged and dropped by
                // mapNotNull, so a bad entry shortens the list rather than failing the whole
                // conversion.
                try {
                    Transport.Line(it, null)
                } catch (e: Exception) {
                    Timber.parser(Line::class.simpleName ?: "Unknown", it, e)
                    null
                }
            },
        categories = categories,
    )
}
