/*
 * Wraps a ride-sharing station point as a categorized map item. Unlike the ad and park models,
 * colour and icon are fixed resource ids from this module, not lookups on a transport mode, so
 * reading them involves no null check that could throw. The mapper copies id and position and
 * takes brand and categories from the caller.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

data class RideSharingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {

    @get:ColorRes
    override val colorRes: Int
        get() = R.color.mode_ridesharingstation

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_mode_ridesharing_station

    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.RideSharingStation::class.java
}

/**
 * A null brand is passed through unchanged, and the categories list is used as given.
 */
fun Point.RideSharingStation.toRideSharingStation(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = RideSharingStation(
    id = id,
    latLng = latLng,
    brand = brand,
    categories = categories
)
