/*
 * Wraps a ride-sharing ad point as a categorized map item. The mapper copies id and position from
 * the Point and takes brand and categories from the caller. Colour, icon and filter type are body
 * getters, so they are worked out again on each read and are left out of the data class's equals,
 * hashCode and copy.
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

data class RideSharingAd(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {

    @get:ColorRes
    override val colorRes: Int
        get() = Modes.RIDESHARING.getColorRes(R.color.black)

    /**
     * The !! throws NullPointerException on read if getDrawable returns null for the ride-sharing
     * mode.
     */
    @get:DrawableRes
    override val iconRes: Int
        get() = Modes.RIDESHARING.getDrawable()!!

    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.RideSharingAd::class.java
}

/**
 * The constructor defaults categories to an empty list, but this mapper always requires them to be
 * passed.
 */
fun Point.RideSharingAd.toRideSharingAd(brand: AppNetwork.Operator?, categories: List<ProximityFilters.Category>) =
    RideSharingAd(
        id = id,
        latLng = latLng,
        brand = brand,
        categories = categories
    )
