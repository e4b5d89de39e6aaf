/*
 * Models one proximity list entry that groups several line and stop point pairs under a single
 * name and transport mode. The detail view, icon and colour are computed from the mode on every
 * access, with bus and black fallbacks. List diffing matches entries by id and compares content by
 * data class equality. The mutable fetchedMoreInfo flag counts toward that equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.util.getModeIconUrl
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

data class ClusteredLineStopPoint(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val mode: Modes,
    override val modeImageName: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val data: List<LineStopPointGroup>,
    val groupedLineDepartures: List<LineDepartureGroup> = emptyList(),
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    /**
     * The subtitle falls back to the bus mode name when the mode has none. The image prefers the
     * mode icon URL and then the brand logo.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes = iconRes,
            colorRes = colorRes,
            subTitle = StringResource(mode.getModeName() ?: R.string.mode_bus),
            imageUrl = modeImageName?.getModeIconUrl() ?: brand?.logoUrl,
            title = name,
            address = null,
            distance = distance,
            description = description,
            infoBlocks = emptyList()
        )

    /**
     * Falls back to the bus drawable when the mode has no drawable.
     */
    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    /**
     * Matching is by id alone, so an entry with the same id but changed departures is treated as
     * the same item with new content.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean =
        newItem is ClusteredLineStopPoint && this.id == newItem.id

    /**
     * Data class equality covers every constructor field, including fetchedMoreInfo and
     * groupedLineDepartures.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is ClusteredLineStopPoint && this == newItem

    // At most five lines, followed by a "more" marker when some were left out.
    val filteredLines: List<Transport>
        get() = data.map { it.line }.take(5).toMutableList<Transport>().apply {
            // With seven groups this gives five lines plus the marker, and with exactly five it
            // gives no marker. Repeated lines are not merged.
            if (data.map { it.line }.size > 5) {
                add(Transport.MoreLine())
            }
        }.toList()

    /**
     * Pairs a line with a stop point.
     */
    data class LineStopPointGroup(
        val line: Transport.Line,
        val stopPoint: Place.StopPoint
    )
}
