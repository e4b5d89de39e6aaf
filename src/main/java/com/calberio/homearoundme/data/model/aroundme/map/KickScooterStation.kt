/*
 * Models a kick-scooter station as a map item that carries its id, position, optional operator and
 * matched proximity categories, and fixes the filter type, icon and colour that map code reads
 * from any MapItem. The extension below builds one from a Point.KickScooterStation, copying its id
 * and latLng.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.point.Point

data class KickScooterStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(), AroundMeItem.Branded, AroundMeItem.Categorized {

    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.KickScooterStation::class.java

    override val iconRes: Int
        get() = R.drawable.ic_mode_kickscooter

    override val colorRes: Int
        get() = R.color.mode_kickscooter
}

fun Point.KickScooterStation.toKickScooterStation(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = KickScooterStation(id, latLng, brand, categories)
