/*
 * Maps each ProximityFilters.Type variant to Android resource ids for its icon, its color and its
 * display name. All three extension functions switch over the same set of variants with a `when`
 * expression that has no `else` branch. Because of that, a new Type subclass stops compilation
 * until it is handled in all three. The functions share no state and can be called in any order.
 */
package com.calberio.homearoundme.data.type

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.homearoundme.R
import com.calberio.model.core.data.layouts.ProximityFilters

/**
 * Returns a drawable id for every variant, never null. Some variants share an icon: StopArea,
 * StopPoint and ClusteredLineStopPoint all map to ic_stoparea, and ChargingStation reuses the
 * car-sharing station icon.
 */
@DrawableRes
fun ProximityFilters.Type.getIconRes(): Int {
    // The `when` is the returned expression and has no `else`, so it must cover every subclass of
    // Type; a missing variant is a compile error rather than a runtime fallback.
    return when (this) {
        is ProximityFilters.Type.FreeFloatingVehicle -> R.drawable.ic_mode_bike
        is ProximityFilters.Type.StopArea -> R.drawable.ic_stoparea
        is ProximityFilters.Type.StopPoint -> R.drawable.ic_stoparea
        is ProximityFilters.Type.ClusteredLineStopPoint -> R.drawable.ic_stoparea
        is ProximityFilters.Type.CarSharingStation -> R.drawable.ic_mode_carsharingstation
        is ProximityFilters.Type.Park -> R.drawable.ic_mode_park
        is ProximityFilters.Type.ParkAndRide -> R.drawable.ic_mode_parkandride
        is ProximityFilters.Type.RideSharingPark -> R.drawable.ic_mode_ride_sharing_park
        is ProximityFilters.Type.BikePark -> R.drawable.ic_mode_bike_park
        is ProximityFilters.Type.BikeSharingStation -> R.drawable.ic_mode_bikesharingstation
        is ProximityFilters.Type.KickScooterStation -> R.drawable.ic_kickscooter_station
        is ProximityFilters.Type.SecureBikePark -> R.drawable.ic_mode_secure_bike_park
        is ProximityFilters.Type.BikeRentalAgency -> R.drawable.ic_mode_bike_rental_agency
        is ProximityFilters.Type.RideSharingStation -> R.drawable.ic_mode_ridesharing_station
        is ProximityFilters.Type.PointOfSale -> R.drawable.ic_point_of_sale_black_24dp
        is ProximityFilters.Type.RideSharingAd -> R.drawable.ic_ridesharing_car
        is ProximityFilters.Type.ChargingStation -> R.drawable.ic_mode_carsharingstation
        is ProximityFilters.Type.TodZone -> R.drawable.ic_mode_tod
        is ProximityFilters.Type.DisruptionPlace -> R.drawable.ic_medium_construction
        is ProximityFilters.Type.PointOfInterest -> R.drawable.ic_mode_place
    }
}

/**
 * Unlike the icon and name lookups, this returns a nullable id. StopArea, StopPoint,
 * ClusteredLineStopPoint and DisruptionPlace give null, so callers must handle the case where no
 * color resource exists.
 */
@ColorRes
fun ProximityFilters.Type.getColorRes(): Int? {
    // ChargingStation shares its icon with CarSharingStation but gets its own
    // mode_charging_station color, so the two stay distinguishable by color.
    return when (this) {
        is ProximityFilters.Type.FreeFloatingVehicle -> R.color.mode_bike
        is ProximityFilters.Type.StopArea -> null
        is ProximityFilters.Type.StopPoint -> null
        is ProximityFilters.Type.ClusteredLineStopPoint -> null
        is ProximityFilters.Type.CarSharingStation -> R.color.mode_carsharingstation
        is ProximityFilters.Type.Park -> R.color.mode_park
        is ProximityFilters.Type.ParkAndRide -> R.color.mode_parkandride
        is ProximityFilters.Type.RideSharingPark -> R.color.mode_ridesharing_park
        is ProximityFilters.Type.BikePark -> R.color.mode_bike_park
        is ProximityFilters.Type.BikeSharingStation -> R.color.mode_bikesharingstation
        is ProximityFilters.Type.KickScooterStation -> R.color.mode_kickscooter
        is ProximityFilters.Type.SecureBikePark -> R.color.mode_secure_bike_park
        is ProximityFilters.Type.BikeRentalAgency -> R.color.mode_bike_rental_agency
        is ProximityFilters.Type.RideSharingStation -> R.color.mode_ridesharingstation
        is ProximityFilters.Type.PointOfSale -> R.color.poi_point_of_sale
        is ProximityFilters.Type.RideSharingAd -> R.color.mode_ridesharing
        is ProximityFilters.Type.ChargingStation -> R.color.mode_charging_station
        is ProximityFilters.Type.TodZone -> R.color.mode_tod
        is ProximityFilters.Type.DisruptionPlace -> null
        is ProximityFilters.Type.PointOfInterest -> R.color.poi_place
    }
}

/**
 * Returns a string id for every variant, never null. The three stop variants share
 * proximity_mode_stoparea, so they display the same label.
 */
@StringRes
fun ProximityFilters.Type.getNameRes(): Int {
    // Each branch must match the variant list in getIconRes and getColorRes. Otherwise a type's
    // name, icon and color can drift apart without any compile error, as long as every variant is
    // still covered.
    return when (this) {
        is ProximityFilters.Type.FreeFloatingVehicle -> R.string.around_me_free_floating
        is ProximityFilters.Type.StopArea -> R.string.proximity_mode_stoparea
        is ProximityFilters.Type.StopPoint -> R.string.proximity_mode_stoparea
        is ProximityFilters.Type.ClusteredLineStopPoint -> R.string.proximity_mode_stoparea
        is ProximityFilters.Type.CarSharingStation -> R.string.proximity_mode_carsharing
        is ProximityFilters.Type.Park -> R.string.proximity_mode_park
        is ProximityFilters.Type.ParkAndRide -> R.string.proximity_mode_parkandride
        is ProximityFilters.Type.RideSharingPark -> R.string.proximity_mode_ridesharingpark
        is ProximityFilters.Type.BikePark -> R.string.proximity_mode_bikepark
        is ProximityFilters.Type.BikeSharingStation -> R.string.proximity_mode_bikesharingstation
        is ProximityFilters.Type.KickScooterStation -> R.string.proximity_mode_kickscooter
        is ProximityFilters.Type.SecureBikePark -> R.string.proximity_mode_securebikepark
        is ProximityFilters.Type.BikeRentalAgency -> R.string.proximity_mode_bikerentalagency
        is ProximityFilters.Type.RideSharingStation -> R.string.proximity_mode_ridesharingstation
        is ProximityFilters.Type.PointOfSale -> R.string.proximity_mode_pointofsale
        is ProximityFilters.Type.RideSharingAd -> R.string.proximity_mode_ridesharing
        is ProximityFilters.Type.ChargingStation -> R.string.mode_charging_station
        is ProximityFilters.Type.TodZone -> R.string.proximity_mode_tod
        is ProximityFilters.Type.DisruptionPlace -> R.string.proximity_mode_constructions
        is ProximityFilters.Type.PointOfInterest -> R.string.poi_places
    }
}
