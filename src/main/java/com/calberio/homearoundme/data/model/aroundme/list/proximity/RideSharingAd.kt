/*
 * Models one ride-sharing ad as a proximity list item and builds the detail sheet shown for it.
 * The icon, colour and mode title all come from the ride-sharing transport mode, and black is the
 * fallback colour. detailInfo and infoBlock are getters, so every read builds a new row list from
 * the current field values. The two list-diffing methods treat ads with equal ids as the same
 * entry and compare every constructor property to decide whether its content changed.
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
import com.`is`.android.sharedextensions.parseDate
import com.`is`.android.tools.date.DateTools
import java.util.Date

data class RideSharingAd(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val imageUrl: String?,
    val cityFrom: String,
    val cityTo: String,
    val addressFrom: String,
    val addressTo: String,
    val duration: String,
    val walkDuration: String,
    val departureTime: String?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>
) : ProximityItem(), ProximityItem.Actions {

    override val colorRes: Int
        get() = Modes.RIDESHARING.getColorRes(R.color.black)

    /**
     * The !! throws a NullPointerException if the ride-sharing mode resolves no drawable.
     */
    override val iconRes: Int
        get() = Modes.RIDESHARING.getDrawable()!!

    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(Modes.RIDESHARING.getModeName()!!),
            imageUrl,
            name,
            null,
            distance,
            description,
            infoBlock
        )

    /**
     * Rows come in a fixed order: departure, arrival, the optional departure time, duration, then
     * walk duration. That gives five rows, or four when departureTime is null. Only the two
     * address rows are laid out horizontally.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() = mutableListOf<DetailViewInfo.InfoBlock.Default>().apply {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.departure),
                    value = StringResource(addressFrom),
                    isHorizontal = true
                )
            )
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.arrival),
                    value = StringResource(addressTo),
                    isHorizontal = true
                )
            )
            departureTime?.let {
                add(
                    DetailViewInfo.InfoBlock.Default(
                        title = StringResource(R.string.proximity_details_ridesharingad_indicator_departure_time),
                        value = StringResource(getTime(it)))
                )
            }
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.proximity_details_ridesharingad_indicator_duration),
                    value = StringResource(duration))
            )
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.proximity_details_ridesharingad_indicator_walk_duration),
                    value = StringResource(walkDuration))
            )
        }

    private fun getTime(dateString: String): String {
        // The pattern has a literal 'Z', so the text must carry milliseconds and end in Z to
        // match.
        val date = dateString.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // If parsing yields null, the current moment is used instead, so an unparseable departure
        // shows the present hour rather than failing.
        return DateTools.getHours(date ?: Date())
    }

    /**
     * Identity depends only on the id, so a refreshed ad keeps its list position even when its
     * other fields change. Any other ListItem subtype never matches.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is RideSharingAd && id == newItem.id

    /**
     * Data-class equality covers every constructor property, including the mutable fetchedMoreInfo
     * and the action lists.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is RideSharingAd && this == newItem
}
