/*
 * Turns a local point and its geocoded address into a proximity list item with a fixed icon, a
 * fixed colour and zero distance. The id and position come from the local item. A Poi built from
 * the address is shared by the two secondary actions. In list diffing, two items match on id alone
 * and are then always treated as unchanged. The detail view is rebuilt from the same address on
 * each read.
 */
package com.calberio.homearoundme.data.model.aroundme.local

import android.location.Address
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Poi
import com.`is`.android.sharedextensions.getAddressLineNullable

/***
 * Proximity item built from a local point and its address
 */
internal class LocalProximityItem(
    override val brand: AppNetwork.Operator?,
    localItem: LocalItem,
    private val address: Address
) : ProximityItem(), ProximityItem.Actions {
    override val id: String = localItem.id
    override val latLng: LatLng = localItem.latLng

    override val iconRes: Int = R.drawable.ic_poi_white_24dp
    override val colorRes: Int = R.color.poi_default

    override val description: String? = null
    override val distance = 0
    override var fetchedMoreInfo = true
    /**
     * Without a first address line the name falls back to "lat,lng"; subLocality and postalCode
     * may be null.
     */
    private val poi = Poi(
        name = address.getAddressLineNullable(0) ?: "${address.latitude},${address.longitude}",
        address = address.subLocality,
        city = address.postalCode,
        latLng = LatLng(address.latitude, address.longitude)
    )
    override val categories: List<ProximityFilters.Category> = emptyList()
    override val primaryAction: Action? = null
    /**
     * Both actions take the same poi: the first routes from the point and the second routes to it.
     */
    override val secondaryActions: List<Action> = listOf(
        Action.Core.GoFromLocation(Action.Type.SECONDARY, true, R.string.action_go_from, poi, null),
        Action.Core.GoToLocation(Action.Type.SECONDARY, true, R.string.action_go_there, poi, null)
    )
    override val infoAction: Action? = null

    /**
     * True only for another local proximity item with the same id.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is LocalProximityItem && newItem.id == id
    }

    /**
     * Always true: once the ids match, the items count as unchanged, so an item is never redrawn
     * for a content change.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return true
    }

    /**
     * Builds a new instance on each read. The title uses the same fallback as the poi name.
     */
    override val detailInfo: DetailViewInfoLocal
        get() = DetailViewInfoLocal(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = null,
            imageUrl = null,
            title = address.getAddressLineNullable(0) ?: "${address.latitude},${address.longitude}",
            address = null,
            distance = distance,
            description = null,
            infoBlocks = emptyList(),
            poiAddress = address
        )
}
