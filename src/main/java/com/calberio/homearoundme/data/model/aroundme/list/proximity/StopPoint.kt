/*
 * Represents one nearby stop as a row in the proximity list and as the source for its detail view.
 * Its icon, color and mode label come from its transport mode, with bus resources as the fallback.
 * List diffing uses the id to decide whether two rows are the same stop, and data-class equality
 * to decide whether the row's content changed. It also trims its lines for display, ending with an
 * overflow marker.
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

/**
 * fetchedMoreInfo is a var but is still part of the data-class equality, so changing it makes
 * hasTheSameContentAs report changed content for an otherwise identical stop.
 */
internal data class StopPoint(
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
) : ProximityItem(), ProximityItem.Actions, AroundMeItem.Modded {

    /**
     * getFilteredLines returns at most this many lines with distinct short names before it appends
     * the Transport.MoreLine marker.
     */
    private val MAX_SHOWN_LINES = 5

    /**
     * Uses the bus drawable when the mode has no drawable of its own.
     */
    override val iconRes: Int
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    override val colorRes: Int
        get() = mode.getColorRes(R.color.black)

    /**
     * The mode name falls back to the bus label. The image URL comes from modeImageName when it is
     * set, otherwise from the brand logo, otherwise null.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(mode.getModeName() ?: R.string.mode_bus),
            modeImageName?.getModeIconUrl() ?: brand?.logoUrl,
            name,
            null,
            distance,
            null,
            emptyList()
        )

    /**
     * Two rows count as the same stop only when both are StopPoint and share an id, even if other
     * fields differ.
     */
    override fun isTheSameAs(newItem: ListItem) = newItem is StopPoint && id == newItem.id

    /**
     * Full data-class equality, so any change to lines, actions, distance or fetchedMoreInfo
     * counts as new content.
     */
    override fun hasTheSameContentAs(newItem: ListItem) = newItem is StopPoint && this == newItem

    // Lines unique by short name, capped, with a trailing "more" entry when some were left out
    fun getFilteredLines() = lines.distinctBy { line -> line.line.sName }.take(MAX_SHOWN_LINES) +
            if (lines.distinctBy { line -> line.line.sName }.size > MAX_SHOWN_LINES) listOf(Transport.MoreLine()) else emptyList()

}
