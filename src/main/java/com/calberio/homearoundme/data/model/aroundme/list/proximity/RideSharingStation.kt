/*
 * A proximity-list entry for a ride-sharing station that carries position, distance, operator
 * brand, actions and filter categories, and supplies its own icon, color and detail view. The
 * detail view combines these icon and color values with the brand logo URL, the names, distance
 * and description. List diffing uses id for identity and full data-class equality for content.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

data class RideSharingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val nameWithCity: String?,
    val lines: List<Transport.Line> = emptyList(),
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
) : ProximityItem(),
    ProximityItem.Actions {

    override val iconRes: Int
        get() = R.drawable.ic_mode_ridesharing_station

    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(iconRes, colorRes, StringResource(R.string.proximity_mode_ridesharingstation), brand?.logoUrl, name, nameWithCity, distance, description, emptyList())

    override val colorRes: Int
        get() = R.color.mode_ridesharingstation

    /**
     * Identity compares only id, so a station whose distance or actions changed still counts as
     * the same row.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is RideSharingStation && id == newItem.id
    }

    /**
     * Data-class equality covers every constructor property, including the mutable
     * fetchedMoreInfo, so flipping that flag alone marks the content as changed.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is RideSharingStation && this == newItem
    }
}
