/*
 * Defines the shared base for items drawn on the around-me map and turns network Points into those
 * items. toMapProximityItem picks the concrete MapItem from the Point's subtype, attaches the
 * operator found by brandId and the categories whose filter types accept the point, then, when
 * cluster levels are given, applyClusteringConfig sets the item's zoom ranges. Those ranges are
 * lateinit, so isInSmallRange and isInFullRange work only after applyClusteringConfig has run.
 * Latitude and longitude are exposed as x and y so items can be stored in a quadtree.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.tools.quadtree.math.QuadPoint
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point
import com.calberio.repository.proximity.data.model.ClusterLevel
import kotlin.reflect.KClass

abstract class MapItem : AroundMeItem(), AroundMeItem.Categorized,
    AroundMeItem.Branded, QuadPoint {

    abstract override val id: String
    abstract val iconRes: Int
    abstract val colorRes: Int
    abstract val latLng: LatLng

    /**
     * Starts as UNDEFINED and is mutable, so the marker style can be switched per item after
     * creation.
     */
    var markerType: MarkerType = MarkerType.UNDEFINED

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Range
    ////////////////////////////////////////////////////////////////////////////////////////////////

    lateinit var fullRange: Pair<Int, Int>
    /**
     * Both ranges are half-open zoom-percentage intervals [first, second) assigned in
     * applyClusteringConfig; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var smallRange: Pair<Int, Int>

    fun isInSmallRange(zoomPercentage: Float): Boolean {
        // Any failure, such as an unset smallRange, is rethrown with this item in the message so
        // the trace shows which item lacked a range; with smallRange (20, 60), 20f is inside and
        // 60f is not.
        try {
            return zoomPercentage >= smallRange.first && zoomPercentage < smallRange.second
        } catch (e: Exception) {
            throw Exception("$this : ", e)
        }
    }

    /**
     * Same half-open test against fullRange, but without the wrapping, so an unset range surfaces
     * as the plain lateinit error.
     */
    fun isInFullRange(zoomPercentage: Float) =
        zoomPercentage >= fullRange.first && zoomPercentage < fullRange.second

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Quadtree implementation
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override val x: Double
        get() = latLng.latitude

    /**
     * Latitude is used as x and longitude as y, so quadtree bounds built from these points are in
     * (lat, lng) order.
     */
    override val y: Double
        get() = latLng.longitude

    enum class MarkerType {
        UNDEFINED,
        REDUCE,
        FULL
    }
}

fun Point.toMapProximityItem(operators: Map<String, AppNetwork.Operator>, proximities: List<ProximityFilters>, config: List<ClusterLevel>? = null): MapItem {
    // Null when operators has no entry for this point's brandId; the item is then built without a
    // brand.
    val operator = operators[brandId]
    // Computed once, before the subtype dispatch, and shared by every branch.
    val placeCategories = getPlaceCategories(proximities)
    // Being an expression with no else, this when must cover every Point subtype, so a new subtype
    // fails to compile until it gets a branch here and in getPlaceCategories.
    return when (this) {
        is Point.BikeSharingStation -> toBikeSharingStation(brand = operator, placeCategories)
        is Point.ChargingStation -> toChargingStation(brand = operator, placeCategories)
        is Point.FreeFloatingVehicle -> toFreeFloatingVehicle(brand = operator, placeCategories)
        is Point.CarSharingStation -> toCarSharingStation(brand = operator, placeCategories)
        is Point.Park -> toPark(brand = operator, placeCategories)
        is Point.ParkAndRide -> toParkAndRide(brand = operator, placeCategories)
        is Point.DisruptionPlace -> toDisruptionPlace(brand = operator, placeCategories)
        is Point.BikeRentalAgency -> toBikeRentalAgency(brand = operator, placeCategories)
        is Point.KickScooterStation -> toKickScooterStation(brand = operator, placeCategories)
        is Point.BikePark -> toBikePark(brand = operator, placeCategories)
        is Point.SecureBikePark -> toSecureBikePark(brand = operator, placeCategories)
        is Point.RideSharingStation -> toRideSharingStation(brand = operator, placeCategories)
        is Point.RideSharingAd -> toRideSharingAd(brand = operator, placeCategories)
        is Point.PointOfSale -> toPointOfSale(brand = operator, placeCategories)
        is Point.PointOfInterest -> toPointOfInterest(brand = operator, placeCategories)
        is Point.StopArea -> toStopArea(brand = operator, placeCategories)
        is Point.StopPoint -> toStopPoint(brand = operator, placeCategories)
        is Point.ClusteredLineStopPoint -> toLineStopPoint(brand = operator, placeCategories)
        is Point.RideSharingPark -> toRideSharingPark(brand = operator, placeCategories)
    }.also {
        // Without config the ranges stay unset, so range checks on the returned item would throw.
        if (config != null) {
            it.applyClusteringConfig(config)
        }
    }
}

private fun Point.getPlaceCategories(proximities: List<ProximityFilters>): List<ProximityFilters.Category> {

    // Maps each Point subtype to the filter type class of the same name; ClusteredLineStopPoint
    // keeps its own type here, whereas applyClusteringConfig uses StopArea levels for it.
    val clazz = when (this) {
        is Point.BikeSharingStation -> ProximityFilters.Type.BikeSharingStation::class.java
        is Point.ChargingStation -> ProximityFilters.Type.ChargingStation::class.java
        is Point.FreeFloatingVehicle -> ProximityFilters.Type.FreeFloatingVehicle::class.java
        is Point.CarSharingStation -> ProximityFilters.Type.CarSharingStation::class.java
        is Point.Park -> ProximityFilters.Type.Park::class.java
        is Point.ParkAndRide -> ProximityFilters.Type.ParkAndRide::class.java
        is Point.DisruptionPlace -> ProximityFilters.Type.DisruptionPlace::class.java
        is Point.BikeRentalAgency -> ProximityFilters.Type.BikeRentalAgency::class.java
        is Point.KickScooterStation -> ProximityFilters.Type.KickScooterStation::class.java
        is Point.BikePark ->  ProximityFilters.Type.BikePark::class.java
        is Point.SecureBikePark -> ProximityFilters.Type.SecureBikePark::class.java
        is Point.RideSharingStation -> ProximityFilters.Type.RideSharingStation::class.java
        is Point.RideSharingAd -> ProximityFilters.Type.RideSharingAd::class.java
        is Point.PointOfSale -> ProximityFilters.Type.PointOfSale::class.java
        is Point.PointOfInterest -> ProximityFilters.Type.PointOfInterest::class.java
        is Point.StopArea -> ProximityFilters.Type.StopArea::class.java
        is Point.StopPoint -> ProximityFilters.Type.StopPoint::class.java
        is Point.ClusteredLineStopPoint -> ProximityFilters.Type.ClusteredLineStopPoint::class.java
        is Point.RideSharingPark -> ProximityFilters.Type.RideSharingPark::class.java

    }

    return filterProximityInstance(proximities, clazz)
}

/**
 * Adds a filter's category once for each ProximityFilters entry that has at least one accepted
 * type of clazz, in list order, so a category held by two entries appears twice and an empty list
 * gives no categories.
 */
private fun <T : ProximityFilters.Type> Point.filterProximityInstance(
    proximities: List<ProximityFilters>,
    clazz: Class<T>
): List<ProximityFilters.Category> {
    val categories = mutableListOf<ProximityFilters.Category>()
    proximities.forEach { proximityFilters ->
        val proximityType = proximityFilters.types.filterIsInstance(clazz)
        val filteredType = mutableListOf<ProximityFilters.Type>()
        proximityType.forEach { type ->
            when (type) {
                is ProximityFilters.Type.ClusteredLineStopPoint -> {
                    // The cast succeeds here because clazz was chosen from this point's subtype;
                    // the type is kept only if its modes map has the point's mode as a key.
                    val isAllowedMode = type.modes.containsKey((this as? Point.ClusteredLineStopPoint)?.mode)
                    if (isAllowedMode) {
                        filteredType.add(type)
                    }
                }
                is ProximityFilters.Type.FreeFloatingVehicle -> {
                    val isAllowedMode = type.modes.containsKey((this as? Point.FreeFloatingVehicle)?.mode)
                    // Either test is enough: a vehicle whose mode is absent from modes but whose
                    // brandId equals one operator id is still kept.
                    val isAllowedBrand = ((this as? Point.FreeFloatingVehicle)?.brandId
                        in type.operators.keys.map { it.id })
                    if (isAllowedMode || isAllowedBrand) {
                        filteredType.add(type)
                    }
                }
                is ProximityFilters.Type.StopArea -> {
                    val isAllowedMode = type.modes.containsKey((this as? Point.StopArea)?.mode)
                    if (isAllowedMode) {
                        filteredType.add(type)
                    }
                }
                is ProximityFilters.Type.StopPoint -> {
                    val isAllowedMode = type.modes.containsKey((this as? Point.StopPoint)?.modes)
                    if (isAllowedMode) {
                        filteredType.add(type)
                    }
                }
                else -> {
                    // Other types have no mode or brand rule, so any instance of the matching
                    // class qualifies.
                    filteredType.add(type)
                }
            }
        }
        // Only the existence of an accepted type matters, not how many there are.
        if (filteredType.isNotEmpty()) {
            categories.add(proximityFilters.category)
        }
    }
    return categories
}

/**
 * Picks the first cluster level whose type is the same class as this item's type and, for items
 * with a mode, whose modes contain it, then copies its two ranges. Throws ClassNotFoundException
 * for a MapItem subclass missing from the list or when no level matches.
 */
fun MapItem.applyClusteringConfig(config: List<ClusterLevel>) {
    val mapItemClassType: KClass<out ProximityFilters.Type> = when (this) {
        is BikeRentalAgency -> ProximityFilters.Type.BikeRentalAgency::class
        is BikeSharingStation -> ProximityFilters.Type.BikeSharingStation::class
        is KickScooterStation -> ProximityFilters.Type.KickScooterStation::class
        is CarSharingStation -> ProximityFilters.Type.CarSharingStation::class
        is ChargingStation -> ProximityFilters.Type.ChargingStation::class
        is DisruptionPlace -> ProximityFilters.Type.DisruptionPlace::class
        is FreeFloatingVehicle -> ProximityFilters.Type.FreeFloatingVehicle::class
        is Park -> ProximityFilters.Type.Park::class
        is PointOfInterest -> ProximityFilters.Type.PointOfInterest::class
        is PointOfSale -> ProximityFilters.Type.PointOfSale::class
        is RideSharingAd -> ProximityFilters.Type.RideSharingAd::class
        is BikePark -> ProximityFilters.Type.BikePark::class
        is RideSharingStation -> ProximityFilters.Type.RideSharingStation::class
        is SecureBikePark -> ProximityFilters.Type.SecureBikePark::class
        is StopArea -> ProximityFilters.Type.StopArea::class
        is StopPoint -> ProximityFilters.Type.StopPoint::class
        // Clustered line stop points use the stop area cluster levels
        is ClusteredLineStopPoint -> ProximityFilters.Type.StopArea::class
        is ParkAndRide -> ProximityFilters.Type.ParkAndRide::class
        is RideSharingPark -> ProximityFilters.Type.RideSharingPark::class
        else -> {
            throw ClassNotFoundException("MapItem type not found : ${this::class}")
        }
    }
    val clusterGroups = config.filter {
        // Compares exact runtime classes, so a subclass of the filter type would not match.
        it.type::class == mapItemClassType
    }
    // Config order decides: with two StopArea levels whose modes both contain the item's mode, the
    // earlier one is used, and items that are not Modded always take the first level of their
    // class.
    val crossCheckedGroup = clusterGroups.firstOrNull {
        if (this is AroundMeItem.Modded) {
            when (val type = it.type) {
                is ProximityFilters.Type.ClusteredLineStopPoint -> type.modes.containsKey(mode)
                is ProximityFilters.Type.FreeFloatingVehicle -> type.modes.containsKey(mode)
                is ProximityFilters.Type.StopArea -> type.modes.containsKey(mode)
                is ProximityFilters.Type.StopPoint -> type.modes.containsKey(mode)
                else -> true
            }
        } else true
    } ?: throw ClassNotFoundException("Type not Found :---MapItem : $this---MapItemClassType : $mapItemClassType---Groups: $clusterGroups")
    // Assigning both lateinit ranges here is what makes isInSmallRange and isInFullRange usable on
    // this item.
    smallRange = crossCheckedGroup.smallRange
    fullRange = crossCheckedGroup.fullRange
}
