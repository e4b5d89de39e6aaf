/*
 * Wraps a secure bike park point as a categorized map item with fixed colour and icon resources
 * and the SecureBikePark filter type. The mapper copies id and position from the Point, and brand
 * and categories come from the caller. None of the getters take part in the data class's equality.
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

data class SecureBikePark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_mode_secure_bike_park

    @get:ColorRes
    override val colorRes: Int
        get() = R.color.mode_secure_bike_park

    /**
     * Returns the class token of the filter type, not an instance of it.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.SecureBikePark::class.java
}

fun Point.SecureBikePark.toSecureBikePark(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = SecureBikePark(
    id = id,
    latLng = latLng,
    brand = brand,
    categories = categories
)
