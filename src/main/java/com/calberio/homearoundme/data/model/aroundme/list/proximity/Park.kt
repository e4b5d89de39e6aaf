/*
 * Describes one parking facility in the around-me proximity list and builds what its detail view
 * shows. detailInfo fills the header, using the brand's logo and name when a brand is set, and
 * takes its rows of extra facts from getInfoBlock, which reads availability, the two capacities
 * and the price. isTheSameAs and hasTheSameContentAs let list diffing tell the same park apart
 * from a changed one.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.DrawableRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

data class Park(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action? = null,
    override val secondaryActions: List<Action> = listOf(),
    override val infoAction: Action? = null,
    override val brand: AppNetwork.Operator? = null,
    override val categories: List<ProximityFilters.Category> = listOf(),
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    val name: String,
    val address: String? = null,
    val priceInfo: String? = null,
    val capacity: Int,
    val capacityPRM: Int,
    val isAvailable: Boolean = false,
    val availableParks: Int
) : ProximityItem(), ProximityItem.Actions {

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_mode_park
    override val colorRes: Int
        get() = R.color.mode_park

    override val detailInfo: DetailViewInfo
        get() {

            val image = brand?.logoUrl
            // With a brand, the brand name becomes the title and the park's own name drops to the
            // summary; without one, the park name is the title and the description is the summary.
            val title = brand?.name ?: name
            val smallTitle = StringResource(R.string.mode_park)
            val citySummary = address
            val proximity = distance
            val summary = if (brand == null) description else name

            val infoBlock = getInfoBlock()

            return DetailViewInfo(
                iconRes,
                colorRes,
                smallTitle,
                image,
                title,
                citySummary,
                proximity,
                summary,
                infoBlock
            )
        }

    /**
     * Rows are added in a fixed order: availability, capacity, PRM capacity, then price. If none
     * of the conditions hold, the list is empty.
     */
    private fun getInfoBlock(): List<InfoBlock.Default> {
        val infoBlock = mutableListOf<InfoBlock.Default>()

        // The availability row appears only when isAvailable is true. Its colour is red at zero
        // free spaces and green otherwise, so availableParks = 3 gives green with a plural count
        // of 3.
        if (isAvailable) {
            val availableInfo = InfoBlock.Default(
                title = StringResource(
                    R.string.proximity_detail_bikesharingstation_title_stands
                ),
                value = StringResource(R.plurals.around_me_capacity_stand, availableParks),
                color = ColorResource(
                    if (availableParks == 0) R.color.real_time_red else R.color.real_time_green
                )
            )
            infoBlock.add(availableInfo)
        }

        // -1 means the capacity is unknown
        if (capacity != -1) {
            val capacityInfo = InfoBlock.Default(
                title = StringResource(R.string.capacity),
                value = StringResource(R.plurals.around_me_capacity, capacity)
            )
            infoBlock.add(capacityInfo)
        }

        // This uses the same -1 sentinel as the capacity check above, so a known PRM capacity of 0
        // still gets a row.
        if (capacityPRM != -1) {
            val capacityPrmInfo = InfoBlock.Default(
                title = StringResource(R.string.capacity_prm),
                value = StringResource(R.plurals.around_me_capacity, capacityPRM)
            )
            infoBlock.add(capacityPrmInfo)
        }

        if (priceInfo != null) {
            // This local name shadows the priceInfo property, which is passed through as raw text
            // rather than a resource id.
            val priceInfo =
                InfoBlock.Default(
                    title = StringResource(R.string.priceinfo),
                    value = StringResource(priceInfo),
                    color = ColorResource(R.color.real_time_green)
                )
            infoBlock.add(priceInfo)
        }

        return infoBlock
    }

    /**
     * Matching ids mark the same park even if every other field differs.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is Park && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        // Data-class equality compares every constructor property, including the mutable
        // fetchedMoreInfo, so setting that flag counts as a content change.
        return newItem is Park && this == newItem
    }
}
