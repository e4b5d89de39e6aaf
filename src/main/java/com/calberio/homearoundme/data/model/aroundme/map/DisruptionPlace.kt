/*
 * Represents a disruption location as a map marker drawn with a roadwork icon and the roadblock
 * colour, built from a core Point.DisruptionPlace.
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

data class DisruptionPlace(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList()
) : MapItem(),
    AroundMeItem.Categorized {

    /**
     * Returns the Class object for the DisruptionPlace filter type rather than an instance.
     */
    override val type: Class<out ProximityFilters.Type>
        get() = ProximityFilters.Type.DisruptionPlace::class.java

    @get:DrawableRes
    override val iconRes: Int get() = R.drawable.ic_roadwork

    @get:ColorRes
    override val colorRes: Int get() = R.color.around_me_roadblock_color
}

/**
 * Id and latLng come from the point, while operator and categories are passed in. Categories
 * default to empty only when the constructor is called directly.
 */
fun Point.DisruptionPlace.toDisruptionPlace(
    brand: AppNetwork.Operator?,
    categories: List<ProximityFilters.Category>
) = DisruptionPlace(id, latLng, brand, categories)
