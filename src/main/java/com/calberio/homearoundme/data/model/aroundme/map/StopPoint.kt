/*
 * Models a stop point as a map item with a transport mode and filter categories, mirroring
 * StopArea but reporting the StopPoint filter type. The mapper builds it from a Point.StopPoint,
 * and the getters derive the icon and color from the mode on each read.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point
import com.calberio.model.core.data.transport.Modes

data class StopPoint(
    override val id: String,
    override val latLng: LatLng,
    override val mode: Modes,
    override val modeImageName: String?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(), AroundMeItem.Modded, AroundMeItem.Categorized {
    /**
     * Falls back to the bus icon when getDrawable yields null for this mode.
     */
    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    /**
     * The mode's color lookup receives R.color.black as its argument.
     */
    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    /**
     * Identifies this item with the StopPoint filter type class.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.StopPoint::class.java
}

/**
 * The caller supplies brand and categories, and the remaining fields come from the point.
 */
fun Point.StopPoint.toStopPoint(brand: AppNetwork.Operator?, categories: List<ProximityFilters.Category>): StopPoint {
    return StopPoint(
        id = id,
        latLng = latLng,
        mode = modes,
        modeImageName = modeImageName,
        brand = brand,
        categories = categories,
    )
}
