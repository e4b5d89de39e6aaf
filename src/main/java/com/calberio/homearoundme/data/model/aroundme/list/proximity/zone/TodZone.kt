/*
 * Models a Tod zone as a proximity list entry that carries colors, polygon shapes, actions,
 * categories and an optional operator brand. It also builds the content of its detail view.
 * isTheSameAs matches on id alone, while hasTheSameContentAs uses data-class equality over every
 * constructor field, so two items with the same id and any other differing field count as one item
 * whose content changed.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity.zone

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.ui.DetailViewInfo
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.type.StringResource

/**
 * fetchedMoreInfo is the only mutable field. Because it is a constructor property, it takes part
 * in equals, so changing it alters what hasTheSameContentAs returns.
 */
data class TodZone(
    override val id: String,
    val name: String,
    override val description: String?,
    val durationBeforeBooking: CharSequence?,
    override val strokeColor: Int,
    override val fillColor: Int,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<ProximityFilters.Category>,
    override val brand: AppNetwork.Operator?,
    override val shapes: List<ZoneShape>,
    @ColorRes override val colorRes: Int = R.color.mode_tod,
    @DrawableRes override val iconRes: Int = R.drawable.ic_mode_tod,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean
) : ZoneItem(), AroundMeItem.Branded, ProximityItem.Actions {
    /**
     * As a getter, this builds a new DetailViewInfo on each read. The fixed mode_tod string is the
     * heading, name and description fill their positional slots, and the info rows come from
     * getInfoBlock.
     */
    override val detailInfo: DetailViewInfo get() =
        DetailViewInfo(
            iconRes,
            colorRes,
            StringResource(R.string.mode_tod),
            null,
            name,
            null,
            0,
            description,
            getInfoBlock()
        )

    private fun getInfoBlock(): List<DetailViewInfo.InfoBlock.Default> = buildList {
        // With no durationBeforeBooking the list stays empty; otherwise the already formatted text
        // becomes the value of its single row through toString.
        durationBeforeBooking?.let {
            add(
                DetailViewInfo.InfoBlock.Default(
                    title = StringResource(R.string.proximity_tod_booking_prior),
                    value = StringResource(it.toString())
                )
            )
        }
    }

    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is TodZone && this.id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is TodZone && this == newItem
    }
}
