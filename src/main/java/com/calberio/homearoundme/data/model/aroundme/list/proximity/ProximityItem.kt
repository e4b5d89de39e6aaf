package com.calberio.homearoundme.data.model.aroundme.list.proximity

import com.calberio.core.ui.DetailViewInfoDefault
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action

abstract class ProximityItem : ListItem(), AroundMeItem.Categorized, AroundMeItem.Branded {
    abstract override val id: String
    /**
     * This is mutable while the other members are read-only, so it can be set on an existing item
     * without rebuilding it.
     */
    abstract var fetchedMoreInfo: Boolean

    abstract val detailInfo: DetailViewInfoDefault

    abstract val distance: Int

    abstract val latLng: LatLng

    abstract val iconRes: Int

    abstract val colorRes: Int

    abstract val description: String?

    val detailViewInfo: DetailViewInfoDefault
        get() = detailInfo

    interface Favorite {
        val isAFavorite: Boolean
    }

    /**
     * The primary and info actions may be null, while secondary actions are always a list,
     * possibly empty.
     */
    interface Actions {
        val primaryAction: Action?
        val secondaryActions: List<Action>
        val infoAction: Action?
    }
}
