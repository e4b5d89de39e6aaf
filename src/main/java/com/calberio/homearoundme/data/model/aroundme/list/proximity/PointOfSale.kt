/*
 * Models a point of sale as a proximity list item and builds one from a Place.PointOfSale. The
 * mapping function copies the place fields and unpacks an action triple into primary, secondary
 * and info actions. The class then derives its fixed icon, its colour and its detail view from
 * those fields.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.type.StringResource

data class PointOfSale(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val info: String?
) : ProximityItem(), ProximityItem.Actions {
    override val iconRes: Int
        get() = R.drawable.ic_point_of_sale_black_24dp
    override val colorRes: Int
        get() = R.color.poi_point_of_sale

    /**
     * Rebuilt on each read. The description line shows info when it is non-null and falls back to
     * description otherwise, and the logo is null when there is no brand.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(R.string.pos),
            brand?.logoUrl,
            name,
            null,
            distance,
            info ?: description,
            emptyList()
        )

    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is PointOfSale && id == newItem.id
    }

    /**
     * Data-class equality compares every constructor property, including the mutable
     * fetchedMoreInfo, so flipping that flag makes two items with the same id differ in content.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is PointOfSale && this == newItem
    }
}


fun Place.PointOfSale.toPointOfSale(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): PointOfSale {
    // The place's own distance wins over the argument, which only fills in when the place has
    // none: a null place distance with an argument of 120 gives 120.
    return PointOfSale(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        description = description,
        brand = brand,
        name = name,
        info = info
    )
}
