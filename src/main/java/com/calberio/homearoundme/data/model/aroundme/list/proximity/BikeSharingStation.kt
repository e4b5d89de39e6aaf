/*
 * Models a bike-sharing station as a list row that can also fill a detail screen. Row diffing
 * compares ids first and then the full data-class equality. Reading detailInfo builds a fresh
 * DetailViewInfo, which reads infoBlock to turn status, counts and fare into titled blocks. A
 * count of -1 means that count was not provided, and every block rule tests for it.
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
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

/**
 * fetchedMoreInfo is the only var, and because it is a constructor property it takes part in
 * equals, so changing it makes hasTheSameContentAs return false.
 */
data class BikeSharingStation(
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
    override val isAFavorite: Boolean,
    val name: String,
    val capacity: Int,
    val stands: Int,
    val bikes: Int,
    val eBikes: Int,
    val mechanicalBikes: Int,
    val status: String,
    val fare: String?
) : ProximityItem(), ProximityItem.Favorite, ProximityItem.Actions {

    companion object {
        /**
         * Matched by exact string equality, so any other status value goes down the normal branch
         * of infoBlock.
         */
        const val STATUS_OFFLINE = "OFFLINE"
    }

    @get:DrawableRes
    override val iconRes: Int get() = R.drawable.ic_mode_bikesharingstation

    @get:ColorRes
    override val colorRes: Int get() = R.color.mode_bikesharingstation

    /**
     * Matching on id alone keeps a station as the same row when its counts change; content changes
     * are then found by the data-class equality below.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is BikeSharingStation && id == newItem.id

    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is BikeSharingStation && this == newItem

    override val detailInfo: DetailViewInfo get() {
        val logoUrl = brand?.logoUrl
        val iconRes = this.iconRes
        val colorRes = this.colorRes
        // When an operator is known its name becomes the title and the station name moves to the
        // subtitle argument below; otherwise the station name is the title and the subtitle is
        // null.
        val title = brand?.name ?: name

        return DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(R.string.mode_bike_sharing_station),
            logoUrl,
            title,
            if (brand != null) name else null,
            distance,
            description,
            infoBlock
        )
    }

    /**
     * Computed on every read, so each detailInfo access builds a new list.
     */
    val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() {
            val list = mutableListOf<DetailViewInfo.InfoBlock.Default>()
            // in some case, the bikes and stands number is not given. Then, take the capacity,
            // otherwise use the bikes/stands/ebikes/mechanical bikes number
            if (status == STATUS_OFFLINE) {
                list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_detail_bikesharingstation_title_bikes), value = StringResource(R.string.unavailable)))
                list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands), value = StringResource(R.string.unavailable)))
            } else {

                // The capacity block is added alongside whichever counts are known, for example
                // bikes=4 with stands=-1 gives a capacity block and a green bikes block but no
                // stands block.
                if (bikes == -1 || stands == -1) {
                    list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.capacity), value = StringResource(R.plurals.around_me_capacity, capacity)))
                }

                // The total-bikes block appears only when neither e-bike nor mechanical counts are
                // given, so a known split replaces the total.
                if (bikes != -1 && eBikes == -1 && mechanicalBikes == -1) {
                    list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_detail_bikesharingstation_title_bikes), value = StringResource(R.plurals.around_me_capacity_bike, bikes), color = ColorResource(if (bikes == 0) R.color.real_time_red else R.color.real_time_green)))
                }

                // Each count block turns red at exactly zero and green for any other known value.
                if (stands != -1) {
                    list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands), value = StringResource(R.plurals.around_me_capacity_stand, stands), color = ColorResource(if (stands == 0) R.color.real_time_red else R.color.real_time_green)))
                }

                if (eBikes != -1) {
                    list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_detail_bikesharingstation_title_ebikes), value = StringResource(R.plurals.around_me_capacity_bike, eBikes), color = ColorResource(if (eBikes == 0) R.color.real_time_red else R.color.real_time_green)))
                }

                if (mechanicalBikes != -1) {
                    list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.proximity_detail_bikesharingstation_title_mechanical_bikes), value = StringResource(R.plurals.around_me_capacity_bike, mechanicalBikes), color = ColorResource(if (mechanicalBikes == 0) R.color.real_time_red else R.color.real_time_green)))
                }

                // Only the online branch shows the fare, and the raw fare text is wrapped in
                // StringResource as is; an offline station gets just the two unavailable blocks.
                fare?.let { fare ->
                    list.add(DetailViewInfo.InfoBlock.Default(title = StringResource(R.string.bike_station_item_price), value = StringResource(fare), color = ColorResource(R.color.roadmap_v2_timeline_price_color)))
                }
            }

            return list
        }
}
