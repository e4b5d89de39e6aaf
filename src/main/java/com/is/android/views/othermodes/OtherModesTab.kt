/*
 * Maps each tab of the other-modes screen to a transport mode and a title string resource, and
 * turns configured tab names into these singleton tabs. The mode supplies the tab's map marker
 * icon through getDrawableMap. fromString throws IllegalArgumentException for any name it does not
 * list, so callers that read names from configuration must catch it to skip unknown entries.
 */
package com.`is`.android.views.othermodes

import android.content.Context
import android.graphics.drawable.Drawable

import com.calberio.core.data.transport.getDrawableMap
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.R

sealed class OtherModesTab private constructor(val mode: Modes, open val title: Int) {
    object Bike : OtherModesTab(Modes.BIKESHARINGSTATION, R.string.mode_bike_sharing)
    object ParkAndRide : OtherModesTab(Modes.PARKANDRIDE, R.string.parkandride)
    object Car : OtherModesTab(Modes.CARSHARINGSTATION, R.string.mode_carsharing)
    object Park : OtherModesTab(Modes.PARK, R.string.mode_park)
    object RideSharing : OtherModesTab(Modes.RSP, R.string.mode_ride_sharing)
    object CarTraffic : OtherModesTab(Modes.GE_CARTRAFFIC, R.string.mode_car_traffic)
    object AirPark : OtherModesTab(Modes.AIRPARK, R.string.mode_airpark)

    fun getMapIcon(context: Context): Drawable? = mode.getDrawableMap(context)

    companion object {
        /**
         * Names are matched exactly and are case-sensitive, and they need not equal the mode name:
         * "CARSHARING" yields Car, whose mode is CARSHARINGSTATION.
         */
        fun fromString(name: String): OtherModesTab = when (name) {
            "BIKE" -> Bike
            "PARKANDRIDE" -> ParkAndRide
            "CARSHARING" -> Car
            "PARK" -> Park
            "RIDESHARING" -> RideSharing
            "GE_CARTRAFIC" -> CarTraffic
            "AIRPARK" -> AirPark
            else -> throw IllegalArgumentException("Other mode tab Fragment type [$name] unknown")
        }
    }
}
