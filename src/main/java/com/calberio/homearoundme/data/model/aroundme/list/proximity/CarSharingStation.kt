/*
 * Holds one car sharing station as a proximity list item that also supplies its own detail view.
 * Each read of detailInfo builds a new DetailViewInfo from the station's fields, and getInfoBlock
 * turns the capacity, the counts and the fare into info rows. List diffing uses isTheSameAs, which
 * matches by id, and hasTheSameContentAs, which uses full data-class equality. fetchedMoreInfo is
 * the only property that can change after construction.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

data class CarSharingStation(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: AppNetwork.Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    val name: String,
    val address: String?,
    val fare: String?,
    val vehicleCount: Int,
    val capacity: Int,
    val spotsCount: Int
) : ProximityItem(), ProximityItem.Actions {

    override val iconRes: Int
        get() = R.drawable.ic_mode_carsharingstation
    override val colorRes: Int
        get() = R.color.mode_carsharingstation

    /**
     * A getter, so the header and info rows are rebuilt on every access and always reflect the
     * current fields. When brand is null, the station name is used as the title.
     */
    override val detailInfo: DetailViewInfo get() = DetailViewInfo(
        iconRes,
        colorRes,
        StringResource(R.string.mode_car_sharing_station),
        brand?.logoUrl,
        brand?.name ?: name,
        address,
        distance,
        description,
        getInfoBlock()
    )

    // Counts equal to -1 are not shown
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock> {
        // Rows are added in a fixed order: capacity, free vehicles, free spots, fare. Any of them
        // can be skipped, so the list is empty when all three counts are -1 and fare is null.
        return mutableListOf<DetailViewInfo.InfoBlock>().apply {
            if (capacity != -1) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.capacity),
                        value = StringResource(R.plurals.around_me_capacity, capacity)
                    )
                )
            }
            if (vehicleCount != -1) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_carsharingstation_title_free_vehicles),
                        value = StringResource(R.plurals.spots_count, vehicleCount),
                        color = ColorResource(
                            if (vehicleCount == 0) {
                                R.color.real_time_red
                            } else {
                                R.color.real_time_green
                            }
                        )
                    )
                )
            }
            if (spotsCount != -1) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_detail_carsharingstation_title_free_spots),
                        value = StringResource(R.plurals.spots_count, spotsCount),
                        color = ColorResource(
                            if (spotsCount == 0) {
                                R.color.real_time_red
                            } else {
                                R.color.real_time_green
                            }
                        )
                    )
                )
            }

            // The fare string is passed through as is; a null fare drops the row, but an empty or
            // blank one does not.
            if (fare != null) {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.priceinfo),
                        value = StringResource(fare))
                )
            }
        }
    }


    /**
     * Identity depends only on id and type, so a different kind of list item with the same id
     * never counts as the same item.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is CarSharingStation && id == newItem.id
    }

    /**
     * Data-class equality compares every constructor property, fetchedMoreInfo included. A change
     * in distance alone, or in that flag alone, therefore marks the content as changed.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is CarSharingStation && this == newItem
    }

    /**
     * A nested vehicle record that carries its own primary, secondary and info actions through the
     * Actions interface.
     */
    data class Vehicle(
        val id: String,
        val name: String,
        val category: String,
        val brand: String,
        val model: String,
        val seats: Int,
        val info: String?,
        override val primaryAction: Action?,
        override val secondaryActions: List<Action>,
        override val infoAction: Action?,
    ) : Actions

}
