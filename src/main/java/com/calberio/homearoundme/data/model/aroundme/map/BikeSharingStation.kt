/*
 * Models a bike sharing station as a map item with an optional operator, filter categories and a
 * transport mode, whose icon comes from the shared mode helpers with a local drawable when they
 * return null.
 */
package com.calberio.homearoundme.data.model.aroundme.map

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes

/**
 * The mode defaults to the bike sharing mode and modeImageName defaults to null, so callers may
 * pass only the shared fields.
 */
data class BikeSharingStation(
    override val id: String,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override val mode: Modes = Modes.BIKESHARINGSTATION,
    override val modeImageName: String? = null
): MapItem(), AroundMeItem.Categorized, AroundMeItem.Modded {
    // Icon and colour always follow the bike sharing mode, whatever the item's own mode
    override val iconRes get() = Modes.BIKESHARINGSTATION.getDrawable() ?: R.drawable.ic_mode_bikesharingstation
    /**
     * Passes the local colour resource to the mode helper. Icon and colour are both getters, so
     * they are looked up again on every read instead of being stored.
     */
    override val colorRes get() = Modes.BIKESHARINGSTATION.getColorRes(R.color.mode_bikesharingstation)
    override val type: Class<out ProximityFilters.Type> get() = ProximityFilters.Type.BikeSharingStation::class.java
}
