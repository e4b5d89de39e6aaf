/*
 * Contract for deciding map item visibility from proximity filters, set either by category lookup
 * or as an explicit list.
 */
package com.calberio.homearoundme.ui.aroundme

import com.calberio.homearoundme.data.model.aroundme.map.MapItem
import com.calberio.model.core.data.layouts.ProximityFilters

interface MapFilteringDelegate {

    var proximityCategory : ProximityFilters?

    fun isCategorySelected(item: MapItem): Boolean

    suspend fun setCategory(category: ProximityFilters.Category?)

    fun setFilters(filters: List<ProximityFilters>?)
}
