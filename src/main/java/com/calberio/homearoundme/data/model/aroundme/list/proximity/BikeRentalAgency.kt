/*
 * Models a bike rental agency as an entry in the proximity list. Its icon and colour resources are
 * fixed, and it builds a detail view from the name, address, distance, description and one
 * capacity info block. It also supplies identity and content checks for comparing list items.
 * isTheSameAs compares only the id, while hasTheSameContentAs uses data-class equality over every
 * constructor property, including the mutable fetchedMoreInfo.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

data class BikeRentalAgency(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val brand: AppNetwork.Operator?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,

    val name: String,
    val address: String,
    val capacity: Int,
) : ProximityItem(),
    ProximityItem.Actions {

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_mode_bike_rental_agency

    @get:ColorRes
    override val colorRes: Int
        get() = R.color.mode_bike_rental_agency

    /**
     * Because this is a getter, each read builds a new DetailViewInfo from the current values. The
     * logo URL is null whenever brand is null.
     */
    override val detailInfo: DetailViewInfo get() = DetailViewInfo(
        iconRes,
        colorRes,
        StringResource(R.string.proximity_mode_bikerentalagency),
        brand?.logoUrl,
        name,
        address,
        distance,
        description,
        getInfoBlock())

    // A capacity of -1 means the capacity is unknown
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> = listOf(
        DetailViewInfo.InfoBlock.Default(
            title = StringResource(R.string.capacity),
            value = if (capacity == -1)
                StringResource(R.string.around_me_capacity_unknown)
            else
                StringResource(R.plurals.around_me_capacity, capacity)),
    )

    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is BikeRentalAgency && id == newItem.id

    /**
     * Two items with the same id but distances of 120 and 150 are the same item (isTheSameAs is
     * true) but differ in content, so this returns false.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is BikeRentalAgency && this == newItem
}
