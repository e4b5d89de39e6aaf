/*
 * Describes a park-and-ride site as a map item with a fixed drawable and colour, whatever its
 * brand or categories.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class ParkAndRide(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(), AroundMeItem.Categorized {
    override val iconRes: Int
        get() = R.drawable.ic_mode_parkandride

    override val colorRes: Int
        get() = R.color.mode_parkandride

    /**
     * Returns the class object of the ParkAndRide filter type, not an instance; it is the same for
     * every ParkAndRide.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.ParkAndRide::class.java
}
