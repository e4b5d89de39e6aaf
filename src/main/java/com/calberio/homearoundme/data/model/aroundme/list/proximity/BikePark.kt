/*
 * Describes a bike park entry of the around-me list and turns it into the detail-view model. The
 * detail view is rebuilt on each read from the item's fields, with the fixed bike-park icon,
 * colour and title. Its info block lists capacity only when capacity is known. Diffing treats
 * items with equal ids as the same row and compares content with full data-class equality, so a
 * change to any constructor field, including the mutable fetchedMoreInfo, refreshes the row.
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

data class BikePark(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action? = null,
    override val secondaryActions: List<Action> = emptyList(),
    override val infoAction: Action? = null,
    override val brand: AppNetwork.Operator? = null,
    override val categories: List<ProximityFilters.Category> = emptyList(),
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,

    val name: String,

    /**
     * -1 when un-available
     */
    val capacity: Int,
) : ProximityItem(), ProximityItem.Actions {

    override val iconRes: Int
        get() = R.drawable.ic_mode_bike_park
    override val colorRes: Int
        get() = R.color.mode_bike_park

    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(R.string.mode_bike_park),
            brand?.logoUrl,
            name,
            null,
            distance,
            description,
            infoBlock
        )

    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() {
            val infoBlock = mutableListOf<DetailViewInfo.InfoBlock.Default>()
            // A capacity of -1 means unknown, so the block stays empty; for example, a capacity of
            // 12 adds one row whose value is the capacity plural resolved for 12.
            if (capacity != -1) {
                infoBlock.add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.capacity),
                        value = StringResource(R.plurals.around_me_capacity, capacity)
                    )
                )
            }
            return infoBlock
        }

    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is BikePark && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is BikePark && this == newItem
    }
}
