/*
 * Represents a free-floating vehicle as a map marker whose icon and colour follow its transport
 * mode, built from a core Point.FreeFloatingVehicle. Unlike ClusteredLineStopPoint, the
 * constructor takes brand before mode, so positional calls must follow this order.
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
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.point.Point

data class FreeFloatingVehicle(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val mode: Modes,
    override val modeImageName: String?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Modded,
    AroundMeItem.Categorized {

    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.FreeFloatingVehicle::class.java

    /**
     * When the mode has no drawable, the bus icon is used.
     */
    @get:DrawableRes
    override val iconRes: Int get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    @get:ColorRes
    override val colorRes: Int get() = mode.getColorRes(R.color.black)
}

/**
 * The point's mode is passed straight through without conversion, and modeImageName is left null.
 */
fun Point.FreeFloatingVehicle.toFreeFloatingVehicle(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = FreeFloatingVehicle(id, latLng, brand, mode, null, categories)
