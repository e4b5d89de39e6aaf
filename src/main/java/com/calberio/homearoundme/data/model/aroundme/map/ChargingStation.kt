/*
 * Represents a charging station as a map marker with a fixed icon and colour. It is built from a
 * core Point.ChargingStation plus an operator and categories supplied by the caller.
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

data class ChargingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {

    /**
     * Yields the Class of the filter type rather than an instance, so the item is matched to
     * ChargingStation filters by class.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.ChargingStation::class.java

    @get:DrawableRes
    override val iconRes get() = R.drawable.ic_charging_station_24dp

    @get:ColorRes
    override val colorRes get() = R.color.mode_charging_station
}

/**
 * Copies id and latLng from the point, while brand and categories come from the caller.
 */
fun Point.ChargingStation.toChargingStation(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = ChargingStation(id, latLng, brand, categories)
