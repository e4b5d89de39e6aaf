/*
 * Describes a point of sale as a map item with a fixed drawable and colour, whatever its brand or
 * categories.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class PointOfSale(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(), AroundMeItem.Categorized {

    override val iconRes: Int
        get() = R.drawable.ic_point_of_sale_black_24dp

    override val colorRes: Int
        get() = R.color.poi_point_of_sale

    /**
     * Returns the PointOfSale filter type's class object, which does not depend on any field of
     * the instance.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.PointOfSale::class.java
}
