/*
 * Defines the common shape of around-me proximity list items and turns a Place into the matching
 * concrete item. Conversion looks up the operator by the place's brandId, splits its typeActions
 * into primary, secondary and tertiary actions, and collects the filter categories that match the
 * place. It then dispatches on the Place subtype to a per-type mapper. A filter's category is kept
 * when one of its types has the place's type class and, for mode-based types, accepts the place's
 * mode or brand.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.ui.DetailViewInfoDefault
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import android.content.res.Resources
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place

abstract class ProximityItem : ListItem(), AroundMeItem.Categorized, AroundMeItem.Branded {
    abstract override val id: String
    /**
     * Mutable so an item can be marked once extra details are loaded; toProximityItem forwards it
     * only to the Park, ChargingStation and CarSharingStation mappers.
     */
    abstract var fetchedMoreInfo: Boolean

    /**
     * Supplied by each subtype and exposed again through detailViewInfo.
     */
    abstract val detailInfo: DetailViewInfoDefault

    abstract val distance: Int

    abstract val latLng: LatLng

    abstract val iconRes: Int

    abstract val colorRes: Int

    abstract val description: String?

    val detailViewInfo: DetailViewInfoDefault
        get() = detailInfo

    interface Favorite {
        val isAFavorite: Boolean
    }

    /**
     * Mirrors the triple built in toProximityItem: primary, then the secondary list, then the info
     * action taken from TERTIARY actions.
     */
    interface Actions {
        val primaryAction: Action?
        val secondaryActions: List<Action>
        val infoAction: Action?
    }
}

fun Place.toProximityItem(
    resources: Resources,
    operators: Map<String, AppNetwork.Operator>,
    proximities: List<ProximityFilters>,
    distance: Int,
    fetchedMoreInfo: Boolean = false
): ProximityItem {
    // A brandId with no entry in operators gives a null operator, which the mappers receive as a
    // null brand.
    val operator = operators[brandId]
    // A null typeActions yields null primary and info actions and an empty secondary list. When
    // several actions share the PRIMARY or TERTIARY type, only the first is kept, while every
    // SECONDARY action is kept in order.
    val actions = typeActions.run {
        Triple(
            this?.firstOrNull { it.type == Action.Type.PRIMARY },
            this?.filter { it.type == Action.Type.SECONDARY } ?: emptyList(),
            this?.firstOrNull { it.type == Action.Type.TERTIARY },
        )
    }
    // Runs before the subtype dispatch, so an ExternalLocation throws from getPlaceCategories and
    // never reaches the branch below.
    val categories = getPlaceCategories(proximities)
    // ClusteredLineStopPoint and StopPoint both go through toLineStopPoint. Resources reach only
    // the BikePark and RideSharingAd mappers, and fetchedMoreInfo only Park, ChargingStation and
    // CarSharingStation.
    return when (this) {
        is Place.BikePark -> toBikePark(resources, distance, operator, actions, categories)
        is Place.BikeRentalAgency -> toBikeRentalAgency(distance, operator, actions, categories)
        is Place.BikeSharingStation -> toBikeSharingStation(distance, operator, actions, categories)
        is Place.KickScooterStation -> toKickScooterStation(distance, operator, actions, categories)
        is Place.ClusteredLineStopPoint -> toLineStopPoint(distance, operator, actions, categories)
        is Place.Park -> toPark(distance, operator, actions, categories, fetchedMoreInfo)
        is Place.ParkAndRide -> toParkAndRide(distance, operator, actions, categories)
        is Place.RideSharingStation -> toRideSharingStation(distance, operator, actions, categories)
        is Place.RideSharingPark -> toRideSharingPark(distance, operator, actions, categories)
        is Place.StopArea -> toLineStopArea(distance, operator, actions, categories)
        is Place.StopPoint -> toLineStopPoint(distance, operator, actions, categories)
        is Place.PointOfSale -> toPointOfSale(distance, operator, actions, categories)
        is Place.SecureBikePark -> toSecureBikePark(distance, operator, actions, categories)
        is Place.FreeFloatingVehicle -> toFreeFloatingVehicle(distance, operator, actions, categories)
        is Place.RideSharingAd -> toRideSharingAd(resources, distance, operator, actions, categories)
        is Place.ChargingStation -> toChargingStation(distance, operator, actions, categories, fetchedMoreInfo)
        is Place.CarSharingStation -> toCarSharingStation(distance, operator, actions, categories, fetchedMoreInfo)
        is Place.PointOfInterest -> toPointOfInterest(distance, operator, actions, categories)
        is Place.ExternalLocation -> throw UnsupportedOperationException()
    }
}

/**
 * Pairs each Place subtype with the ProximityFilters.Type class its filters are searched for.
 */
private fun Place.getPlaceCategories(
    proximities: List<ProximityFilters>
) = when (this) {
    is Place.BikePark -> filterProximityInstance(proximities, ProximityFilters.Type.BikePark::class.java)
    is Place.BikeRentalAgency -> filterProximityInstance(proximities, ProximityFilters.Type.BikeRentalAgency::class.java)
    is Place.BikeSharingStation -> filterProximityInstance(proximities, ProximityFilters.Type.BikeSharingStation::class.java)
    is Place.KickScooterStation -> filterProximityInstance(proximities, ProximityFilters.Type.KickScooterStation::class.java)
    is Place.ClusteredLineStopPoint -> filterProximityInstance(proximities, ProximityFilters.Type.ClusteredLineStopPoint::class.java)
    is Place.Park -> filterProximityInstance(proximities, ProximityFilters.Type.Park::class.java)
    is Place.ParkAndRide -> filterProximityInstance(proximities, ProximityFilters.Type.ParkAndRide::class.java)
    is Place.RideSharingStation -> filterProximityInstance(proximities, ProximityFilters.Type.RideSharingStation::class.java)
    is Place.RideSharingPark -> filterProximityInstance(proximities, ProximityFilters.Type.RideSharingPark::class.java)
    is Place.StopArea -> filterProximityInstance(proximities, ProximityFilters.Type.StopArea::class.java)
    is Place.PointOfSale -> filterProximityInstance(proximities, ProximityFilters.Type.PointOfSale::class.java)
    is Place.SecureBikePark -> filterProximityInstance(proximities, ProximityFilters.Type.SecureBikePark::class.java)
    is Place.FreeFloatingVehicle -> filterProximityInstance(proximities, ProximityFilters.Type.FreeFloatingVehicle::class.java)
    is Place.RideSharingAd -> filterProximityInstance(proximities, ProximityFilters.Type.RideSharingAd::class.java)
    is Place.ChargingStation -> filterProximityInstance(proximities, ProximityFilters.Type.ChargingStation::class.java)
    is Place.CarSharingStation -> filterProximityInstance(proximities, ProximityFilters.Type.CarSharingStation::class.java)
    is Place.PointOfInterest -> filterProximityInstance(proximities, ProximityFilters.Type.PointOfInterest::class.java)
    is Place.StopPoint -> filterProximityInstance(proximities, ProximityFilters.Type.StopPoint::class.java)
    is Place.ExternalLocation -> throw UnsupportedOperationException()
}

/**
 * Returns the categories in filter order. A category is added once per matching filter, so two
 * filters carrying the same category add it twice, and an empty filter list gives an empty result.
 */
private fun <T : ProximityFilters.Type> Place.filterProximityInstance(
    proximities: List<ProximityFilters>,
    klass: Class<T>
): List<ProximityFilters.Category> {
    val categories = mutableListOf<ProximityFilters.Category>()
    // filterIsInstance keeps only types of the requested class, and the when narrows the
    // mode-based ones. The as? casts give a null key when the place is not the expected subtype. A
    // FreeFloatingVehicle passes on its mode or on a brandId equal to any operator id in the type.
    // Types outside the four listed always pass.
    proximities.forEach { proximityFilter ->
        val allow = proximityFilter.types
            .filterIsInstance(klass)
            .filter { type ->
                when (type) {
                    // match the clusteredLineStopPointType with the place mode
                    is ProximityFilters.Type.ClusteredLineStopPoint -> type.modes.containsKey((this as? Place.ClusteredLineStopPoint)?.mode)
                    // match the freeFloatingVehicle with the place mode or brandId
                    is ProximityFilters.Type.FreeFloatingVehicle -> (type.modes.containsKey((this as? Place.FreeFloatingVehicle)?.mode) ||
                            type.operators.keys.map { operator -> operator.id }.contains((this as? Place.FreeFloatingVehicle)?.brandId))
                    // match the stopAreaType with the place mode
                    is ProximityFilters.Type.StopArea -> type.modes.containsKey((this as? Place.StopArea)?.mode)
                    // match the stopPointType with the place modes
                    is ProximityFilters.Type.StopPoint -> type.modes.containsKey((this as? Place.StopPoint)?.modes)
                    else -> true
                }
            }
        // For example, a StopArea place with mode M and a filter holding a StopArea type whose
        // modes map has key M leaves allow non-empty, so that filter's category is added.
        if (allow.isNotEmpty()) {
            categories.add(proximityFilter.category)
        }
    }
    return categories
}
