/*
 * Maps any AroundMeZone to its ZoneItem. It resolves the operator brand, splits the typed actions
 * by type, and keeps the proximity categories whose filter types match the zone's kind, then
 * dispatches by subtype. Both when blocks over AroundMeZone have no else, so a new subtype needs a
 * branch in each.
 */
@file:JvmName("ZoneItemKt")

package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import android.content.res.Resources
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.zone.AroundMeZone

fun AroundMeZone.toZoneItem(
    resources: Resources,
    operators: Map<String, AppNetwork.Operator>,
    proximities: List<ProximityFilters>,
): ZoneItem {
    // A brand is looked up only for zones that are also a Place; a brandId missing from operators
    // gives null.
    val brand = if (this is Place) operators[brandId] else null

    // Null typeActions yields null, an empty list and null. Only the Tod branch uses these
    // actions.
    val actions = with(typeActions) {
        Triple(
            first = this?.find { it.type == Action.Type.PRIMARY },
            second = this?.filter { it.type == Action.Type.SECONDARY } ?: emptyList(),
            third = this?.find { it.type == Action.Type.TERTIARY },
        )
    }

    val categories = getZoneCategories(proximities)

    return when (this@toZoneItem) {
        is AroundMeZone.DisruptionPlace -> toDisruptionPlace(brand, categories)
        is AroundMeZone.Tod -> toZoneTod(resources, brand, actions, categories)
    }
}

private fun AroundMeZone.getZoneCategories(proximities: List<ProximityFilters>) = when (this) {
    is AroundMeZone.Tod -> filterProximityInstance(proximities, ProximityFilters.Type.TodZone::class.java)
    is AroundMeZone.DisruptionPlace ->
        filterProximityInstance(proximities, ProximityFilters.Type.DisruptionPlace::class.java)
}

private fun <T : ProximityFilters.Type> AroundMeZone.filterProximityInstance(
    proximities: List<ProximityFilters>,
    clazz: Class<T>,
) =
    proximities.mapNotNull { proximityFilters ->
        proximityFilters.takeIf {
            // A filter's category is kept if any of its types is an instance of clazz. For
            // example, for a Tod zone, filters with types [TodZone] and [DisruptionPlace] yield
            // only the first filter's category, and a null category is dropped by mapNotNull.
            it.types
                .filter { type -> clazz.isInstance(type) }
                .any()
        }
            ?.category
    }
