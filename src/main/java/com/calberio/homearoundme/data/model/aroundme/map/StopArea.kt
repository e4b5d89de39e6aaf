/*
 * Models a stop area as a map item that carries a transport mode and proximity-filter categories,
 * and builds one from a Point.StopArea. Icon, color and filter type are not stored fields: each
 * getter derives them from the mode on every read.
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

data class StopArea(
    override val id: String,
    override val latLng: LatLng,
    override val mode: Modes,
    override val modeImageName: String?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(), AroundMeItem.Modded, AroundMeItem.Categorized {

    /**
     * Uses the mode's drawable when it has one; when getDrawable returns null, the bus icon is
     * used instead.
     */
    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    /**
     * R.color.black is passed to the mode's color lookup as its argument.
     */
    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    /**
     * Returns the Class object of ProximityFilters.Type.StopArea, not an instance of it.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.StopArea::class.java
}

/**
 * Copies id, latLng, mode and modeImageName from the point, while brand and categories come from
 * the caller.
 */
fun Point.StopArea.toStopArea(brand: AppNetwork.Operator?, categories: List<ProximityFilters.Category>): StopArea {
    return StopArea(
        id = id,
        latLng = latLng,
        mode = mode,
        modeImageName = modeImageName,
        brand = brand,
        categories = categories,
    )
}
