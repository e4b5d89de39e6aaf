/*
 * Represents a transit stop area as an entry in the proximity list, holding its location, actions,
 * filter categories and served lines. List diffing treats two entries as the same item when their
 * ids match, and compares their content using data-class equality. The icon, color and detail view
 * are derived from the mode, falling back to bus resources.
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
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.type.StringResource

data class StopArea(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override var fetchedMoreInfo: Boolean = false,
    override val description: String?,
    override val brand: AppNetwork.Operator?,
    val name: String,
    val city: String? = null,
    override val mode: Modes,
    override val modeImageName: String?,
    val lines: List<Transport.Line> = emptyList()
) :
    ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    /**
     * Only the id is compared, so a changed distance or line list still counts as the same item.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean = newItem is StopArea && id == newItem.id
    /**
     * Generated equals covers every constructor property, including the mutable fetchedMoreInfo.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean =
        newItem is StopArea && this == newItem

    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)


    /**
     * The image is the mode icon URL when modeImageName is set, otherwise the brand logo, or null
     * if neither exists.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            mode.getModeName()?.let { StringResource(it) } ?: StringResource(R.string.mode_bus),
            modeImageName?.let { modeName -> modeName.getModeIconUrl() } ?: brand?.logoUrl,
            name,
            null,
            distance,
            description,
            emptyList()
        )

    // Lines deduplicated by short name, capped with a "more" marker when there are too many
    val filteredLines: List<Transport>
        get() {
            // HashSet.add returns false for a short name already seen, so filterTo keeps only the
            // first line for each short name.
            val set = HashSet<String>()

            val filtered = lines.filterTo(mutableListOf(), {
                set.add(it.line.sName)
            })
            // For example, seven unique lines give the first five plus one MoreLine (six entries),
            // while exactly five unique lines give five entries and no marker.
            return filtered.take(MAX_SHOWN_LINES).plus(if (filtered.size > MAX_SHOWN_LINES) listOf(Transport.MoreLine()) else listOf())
        }

    companion object {
        private const val MAX_SHOWN_LINES = 5
    }
}
