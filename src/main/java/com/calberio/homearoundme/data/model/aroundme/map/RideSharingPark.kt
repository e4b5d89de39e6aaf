/*
 * Wraps a ride-sharing park point as a categorized map item, built the same way as the ad model.
 * Id and position are copied from the Point, and brand and categories come from the caller. Colour
 * and icon are looked up from Modes.RSP on each read, and type names the RideSharingPark filter
 * class.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes

data class RideSharingPark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {

    /**
     * Getters in the class body are not constructor properties, so two parks with equal id,
     * position, brand and categories compare equal whatever these return.
     */
    @get:ColorRes
    override val colorRes: Int
        get() = Modes.RSP.getColorRes(R.color.black)

    /**
     * The !! turns a missing drawable for RSP into a NullPointerException at read time.
     */
    @get:DrawableRes
    override val iconRes: Int
        get() = Modes.RSP.getDrawable()!!

    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.RideSharingPark::class.java
}

fun Point.RideSharingPark.toRideSharingPark(brand: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    RideSharingPark(
        id = id,
        latLng = latLng,
        brand = brand,
        categories = categories
    )
