/*
 * Describes a point of interest as a map item whose icon and colour both follow its subcategory,
 * so points with different subcategories can be drawn differently.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getIconRes
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.PointOfInterestSubCategory

data class PointOfInterest(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override val poi: PointOfInterestSubCategory
) : MapItem(), AroundMeItem.HasPoi {

    /**
     * These are computed from poi on each read rather than stored, so they always match the
     * current subcategory.
     */
    override val iconRes: Int
        get() = poi.getIconRes()

    override val colorRes: Int
        get() = poi.getColorRes()
}
