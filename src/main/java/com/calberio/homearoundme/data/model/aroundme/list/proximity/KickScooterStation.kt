/*
 * Models a kick-scooter station as a proximity list item and builds the data for its detail view.
 * The extension function at the end turns a Place.KickScooterStation, plus the caller's distance,
 * brand, actions and categories, into this item. detailInfo is rebuilt on each read from the
 * current fields, and getInfoBlock supplies its availability rows. Two comparison methods match
 * items by id alone or by full content.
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
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource
import kotlin.Triple

data class KickScooterStation(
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
    val vehicles: Int,
    val capacity: Int,
    val availableDocks: Int
) : ProximityItem(), ProximityItem.Actions {
    override val iconRes: Int
        get() = R.drawable.ic_mode_kickscooter
    override val colorRes: Int
        get() = R.color.mode_kickscooter

    override val detailInfo: DetailViewInfo get() {
        // The brand name, when present, becomes the title and the station name moves to the
        // subtitle; without a brand the station name is the title and the subtitle is null, so the
        // name never shows twice.
        return DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(R.string.mode_kickscooter_station),
            brand?.logoUrl,
            brand?.name ?: name,
            if (brand != null) name else null,
            distance,
            description,
            getInfoBlock())
    }

    // A value of -1 hides the matching block; the overall capacity is shown instead
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> {
        val infoBlocks = mutableListOf<DetailViewInfo.InfoBlock.Default>()
        // For example, vehicles 3, availableDocks -1 and capacity 10 give a capacity row and then
        // a green scooters row; with both counts known, no capacity row is added.
        if (vehicles == -1 || availableDocks == -1) {
            infoBlocks.add(
                element = DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.capacity),
                    value = StringResource(R.plurals.around_me_capacity, capacity)
                )
            )
        }
        // A count of zero is coloured red and any other known count green; the dock row below
        // follows the same rule.
        if (vehicles != -1) infoBlocks.add(
            element = DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.proximity_detail_kickscooterstation_title_kickscooters),
                value = StringResource(R.plurals.around_me_capacity_kickscooter, vehicles),
                color = ColorResource(if (vehicles == 0) R.color.real_time_red else R.color.real_time_green)
            )
        )
        if (availableDocks != -1) infoBlocks.add(
            element = DetailViewInfo.InfoBlock.Default(
                title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                value = StringResource(R.plurals.around_me_capacity_stand, availableDocks),
                color = ColorResource(if (availableDocks == 0) R.color.real_time_red else R.color.real_time_green)
            )
        )
        return infoBlocks
    }

    /**
     * Matches on id only, so a station whose counts changed still counts as the same item.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is KickScooterStation && id == newItem.id
    /**
     * Uses data-class equality over every constructor field, including the mutable fetchedMoreInfo
     * flag.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean = newItem is KickScooterStation && this == newItem
}

fun Place.KickScooterStation.toKickScooterStation(
    distance: Int,
    brand: AppNetwork.Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<ProximityFilters.Category>
): KickScooterStation {
    // A non-null distance on the place wins; the distance argument is only the fallback.
    return KickScooterStation(
        id = id,
        distance = this.distance ?: distance,
        latLng = latLng,
        brand = brand,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories,
        name = name,
        vehicles = vehicles,
        availableDocks = availableDocks,
        capacity = capacity,
        description = description
    )
}
