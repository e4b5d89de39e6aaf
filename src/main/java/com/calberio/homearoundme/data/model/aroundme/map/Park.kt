/*
 * Models a park on the around-me map: position, optional operator and categories, plus a fixed
 * park icon, colour and filter type.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import androidx.annotation.ColorRes
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork

data class Park(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
) : MapItem(), AroundMeItem.Categorized {
    /**
     * These getters have no backing field, so data-class equality and copy use only the
     * constructor properties.
     */
    override val iconRes: Int get() = R.drawable.ic_mode_park
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.Park::class.java
    @get:ColorRes override val colorRes: Int get() = R.color.mode_park
}
