/*
 * Holds one item's display details (texts, operator, position, route and actions) and lets a
 * diffing adapter match items by id, then compare every constructor field to detect content
 * changes.
 */
package com.calberio.model.core.data.serveractionsviews

import androidx.fragment.app.Fragment
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.util.adapters.DiffComparator
import kotlin.reflect.KClass

data class ItemDetailInfo(
    val id: String,
    val name: String? = null,
    val description: String? = null,
    val liveRealTimeDescription: String? = null,
    val detailedDescription: String? = null,
    val brand: AppNetwork.Operator,
    val latLng: LatLng? = null,
    val path: Path? = null,
    val infoList: List<DetailInfoItem> = mutableListOf(),
    val primaryAction: Action?,
    val secondaryActions: List<Action>,
    val infoAction: Action?,
    var fragmentClass: KClass<out Fragment>? = null,
) : DiffComparator<ItemDetailInfo> {
    data class Path(val shapes: List<String>, val from: LatLng, val to: LatLng)

    override fun isTheSameAs(newItem: ItemDetailInfo) = id == newItem.id

    /**
     * Data-class equality covers all constructor properties, so changing the mutable fragmentClass
     * also counts as a content change.
     */
    override fun hasTheSameContentAs(newItem: ItemDetailInfo) = this == newItem
}
