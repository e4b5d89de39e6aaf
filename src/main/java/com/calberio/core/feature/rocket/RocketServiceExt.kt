/*
 * Maps each RocketService value to its icon, color and name resources through three independent
 * when expressions, plus a property alias for the icon. They share no state, so a service always
 * resolves to the same resources wherever they are used. Each when lists the values with no else
 * branch and is used as a value, so it must cover every service, and a new service needs a mapping
 * in all three before this compiles.
 */
package com.calberio.core.feature.rocket

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calberio.core.R
import com.calberio.model.core.data.layouts.RocketService

/**
 * Returns the icon drawable resource id; the drawable property below delegates here.
 */
@DrawableRes
fun RocketService.getDrawable() = when (this) {
    RocketService.BIKE -> R.drawable.ic_mode_bike
    RocketService.RIDEHAILING -> R.drawable.ic_mode_vtc
    RocketService.BUS -> R.drawable.ic_mode_bus
    RocketService.CARSHARING -> R.drawable.ic_rocket_carsharing
    RocketService.RIDESHARING -> R.drawable.ic_mode_ridesharing
    RocketService.KICKSCOOTER -> R.drawable.ic_mode_kickscooter
    RocketService.PARK -> R.drawable.ic_mode_park
    RocketService.SHOP -> R.drawable.ic_poi_shop
    RocketService.SCOOTER -> R.drawable.ic_mode_scooter
    RocketService.EXTERNAL_TICKETING -> R.drawable.ic_rocket_etickets
}

/**
 * Returns a color resource id, not a resolved color, so callers must resolve it through a Context.
 */
@ColorRes
fun RocketService.getColorRes(): Int = when (this) {
    RocketService.BIKE -> R.color.mode_bike
    RocketService.RIDEHAILING -> R.color.mode_vtc
    RocketService.BUS -> R.color.mode_bus
    RocketService.CARSHARING -> R.color.mode_carsharingstation
    RocketService.RIDESHARING -> R.color.mode_ridesharing
    RocketService.KICKSCOOTER -> R.color.mode_kickscooter
    RocketService.PARK -> R.color.mode_park
    RocketService.SHOP -> R.color.poi_shop
    RocketService.SCOOTER -> R.color.mode_scooter
    RocketService.EXTERNAL_TICKETING -> R.color.rocket_service_external_ticketing
}

/**
 * Returns the string resource id for the service's display name, which callers resolve to text.
 */
@StringRes
fun RocketService.getName() = when (this) {
    RocketService.BIKE -> R.string.mode_bike_sharing
    RocketService.RIDEHAILING -> R.string.service_ride_hailing
    RocketService.BUS -> R.string.mode_bus
    RocketService.CARSHARING -> R.string.mode_carsharing
    RocketService.RIDESHARING -> R.string.mode_ride_sharing
    RocketService.KICKSCOOTER -> R.string.mode_kickscooter
    RocketService.PARK -> R.string.mode_park
    RocketService.SHOP -> R.string.shop
    RocketService.SCOOTER -> R.string.mode_scooter
    RocketService.EXTERNAL_TICKETING -> R.string.rockethub_service_externalticketing
}

/**
 * Same as [getDrawable], for the callers that read it as a property.
 */
@get:DrawableRes
@get:JvmName("drawableRes")
val RocketService.drawable: Int get() = getDrawable()
