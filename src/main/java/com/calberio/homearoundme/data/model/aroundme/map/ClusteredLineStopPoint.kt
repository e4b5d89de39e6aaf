/*
 * Maps a clustered line stop from the core point model onto a map marker whose icon and colour
 * depend on its transport mode. The extension converts the point, and the getters resolve the
 * resources each time they are read.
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

data class ClusteredLineStopPoint(
    override val id: String,
    override val latLng: LatLng,
    override val mode: Modes,
    override val modeImageName: String?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Modded,
    AroundMeItem.Categorized {

    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.ClusteredLineStopPoint::class.java

    /**
     * Falls back to the bus icon when the mode has no drawable.
     */
    @get:DrawableRes
    override val iconRes: Int get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    @get:ColorRes
    override val colorRes get() = mode.getColorRes(R.color.black)
}

fun Point.ClusteredLineStopPoint.toLineStopPoint(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = ClusteredLineStopPoint(
    id, latLng, Modes.valueOf(this.mode.toString()), null, brand, categories
)
