/*
 * Converts a repository proximity component into the component of items and shapes used for
 * around-me display. Each place or zone proximity becomes one item through its own converter,
 * which gets the same resources, operator map and layout filters. Point proximities, and any entry
 * whose conversion throws, are logged and dropped, so one bad entry does not fail the whole list.
 * Shapes pass through unchanged.
 */
package com.calberio.homearoundme.data.model.aroundme

import android.content.res.Resources

import com.calberio.homearoundme.data.model.aroundme.list.proximity.toProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.toZoneItem
import com.calberio.log.Timber
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.repository.proximity.data.model.Proximity
import com.calberio.repository.proximity.data.model.ProximityComponent

fun ProximityComponent.toAroundMeItemsComponent(
    resources: Resources,
    operators: Map<String, AppNetwork.Operator>,
    layoutProximities: List<ProximityFilters>
): AroundMeItemsComponent {
    // Each element maps to a one-element list or to null; mapNotNull drops the nulls and flatten
    // joins the rest, so with three inputs where one throws, the result holds two items in input
    // order.
    val list = proximities.mapNotNull { proximityInput ->
        try {
            when (proximityInput) {
                is Proximity.ProximityPlace -> listOf(
                    proximityInput.place.toProximityItem(
                        resources = resources,
                        operators = operators,
                        proximities = layoutProximities,
                        distance = proximityInput.distance
                    )
                )
                is Proximity.ProximityZone -> listOf(
                    proximityInput.zone.toZoneItem(
                        resources = resources,
                        operators = operators,
                        proximities = layoutProximities
                    )
                )
                is Proximity.ProximityPoint -> throw Exception("You should not have to transform ProximityPoint here")
            }
        } catch (e: Exception) {
            // Unconvertible proximities are logged and skipped
            Timber.parser(Proximity::class.simpleName ?: "Unknown", proximityInput, e)
            null
        }
    }.flatten()
    return AroundMeItemsComponent(list, shapes)
}
