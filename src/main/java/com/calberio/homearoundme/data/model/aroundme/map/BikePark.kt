/*
 * Models a bike park as a map item: an identified position with an optional operator and filter
 * categories, drawn with a fixed icon and colour.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class BikePark(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
): MapItem(), AroundMeItem.Categorized {
    /**
     * Set in the class body, so the icon and colour are kept out of equals, hashCode, copy and
     * toString.
     */
    override val iconRes = R.drawable.ic_mode_bike_park
    override val colorRes = R.color.mode_bike_park
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.BikePark::class.java
}
