/*
 * Models a ride-sharing park as a proximity list item that carries its position, optional brand,
 * actions and filter categories. Its look is fixed by the RSP transport mode, and the detail view
 * is rebuilt on each read from the brand, the name and the capacity. The two comparison methods
 * let list diffing match items by id and then by full content.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

data class RideSharingPark(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    val name: String,
    val city: String? = null,
    val capacity: Int? = null,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
) : ProximityItem(), ProximityItem.Actions {

    override val colorRes: Int
        get() = Modes.RSP.getColorRes(R.color.black)

    /**
     * The non-null assertion throws if the RSP mode has no drawable.
     */
    override val iconRes: Int
        get() = Modes.RSP.getDrawable()!!

    /**
     * With a brand, the title is the brand name and the subtitle is the park name. Without one,
     * the park name is the title and there is no subtitle.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(Modes.RSP.getModeName()!!),
            brand?.logoUrl,
            brand?.name ?: name,
            if (brand != null) name else null,
            distance,
            description,
            getInfoBlock()
        )

    /**
     * Returns a single capacity entry, using the capacity as the plural quantity, or an empty list
     * when the capacity is null.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> {
        val infoBlocks = arrayListOf<DetailViewInfo.InfoBlock.Default>()
        capacity?.let {
            infoBlocks.add(DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.capacity),
                value = StringResource(R.plurals.around_me_capacity, it)
            ))
        }
        return infoBlocks
    }

    /**
     * Matches on id alone, so the same park with updated fields still counts as the same item.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return (newItem is RideSharingPark) && (id == newItem.id)
    }

    /**
     * Data-class equality compares only the constructor properties, including the mutable
     * fetchedMoreInfo, but not the computed colour, icon or detail values.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return (newItem is RideSharingPark) && (this == newItem)
    }

}
