/*
 * Represents a park-and-ride facility as an around-me proximity entry with a fixed park-and-ride
 * icon, colour and mode. The detailInfo getter builds the detail screen content from these fields
 * each time it is read, and it calls getInfoBlock for the rows of figures. isTheSameAs and
 * hasTheSameContentAs let list diffing tell a moved entry from a changed one.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.util.getModeIconUrl
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

/**
 * fetchedMoreInfo is a var constructor property, so it takes part in the generated equals:
 * changing it alone makes hasTheSameContentAs report a change.
 */
data class ParkAndRide(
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
    override val modeImageName: String?,
    val name: String,
    val address: String?,
    val priceInfo: String?,
    val capacity: Int,
    val capacityPRM: Int,
    val isAvailable: Boolean = false,
    val availableParks: Int,
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    @get:DrawableRes
    override val iconRes: Int
        get() = R.drawable.ic_mode_parkandride

    @get:ColorRes
    override val colorRes: Int
        get() = R.color.mode_parkandride

    override val mode: Modes
        get() = Modes.PARKANDRIDE

    /**
     * The image is modeImageName's icon URL, falling back to the brand logo. With a brand, the
     * title is the brand name and the subtitle is name. Without one, name "Lot A" becomes the
     * title and description becomes the subtitle.
     */
    override val detailInfo: DetailViewInfo get() =
        DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(R.string.mode_park_and_ride),
            modeImageName?.getModeIconUrl() ?: brand?.logoUrl,
            brand?.name ?: name,
            null,
            distance,
            if (brand == null) description else name,
            getInfoBlock()
        )

    /**
     * Rows are added in a fixed order: availability, then capacity, then capacityPRM. Each is
     * skipped when its data is absent, so the list can be empty.
     */
    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> = buildList {
        // Real-time spaces are shown only when isAvailable is true. availableParks 0 gives red,
        // and any other count gives green.
        if (isAvailable) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.proximity_detail_bikesharingstation_title_stands),
                    value = StringResource(R.plurals.around_me_capacity_stand, availableParks),
                    color = ColorResource(if (availableParks == 0) R.color.real_time_red else R.color.real_time_green)
                )
            )
        }

        // A capacity of -1 means no value, so no row is added.
        if (capacity != -1) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.capacity),
                    value = StringResource(R.plurals.around_me_capacity, capacity)
                )
            )
        }

        // The same -1 rule applies to capacityPRM.
        if (capacityPRM != -1) {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.capacity_prm),
                    value = StringResource(R.plurals.around_me_capacity, capacityPRM)
                )
            )
        }
    }

    /**
     * Entries count as the same when they are the same type with equal ids, whatever their other
     * fields hold.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is ParkAndRide && id == newItem.id
    }

    /**
     * Data-class equality compares every constructor field, including distance and
     * fetchedMoreInfo.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is ParkAndRide && this == newItem
    }

}
