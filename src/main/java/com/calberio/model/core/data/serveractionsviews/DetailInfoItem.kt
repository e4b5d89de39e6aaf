/*
 * Describes one labelled detail row for list diffing. Rows count as the same item when their
 * titles are equal, and as unchanged only when every field is equal.
 */
package com.calberio.model.core.data.serveractionsviews

import com.calberio.model.core.data.type.StringResource
import com.calberio.model.core.util.adapters.DiffComparator

data class DetailInfoItem(
    val title: StringResource,
    val description: String? = null,
    val value: StringResource
) : DiffComparator<DetailInfoItem> {
    override fun isTheSameAs(newItem: DetailInfoItem) = newItem.title == title
    override fun hasTheSameContentAs(newItem: DetailInfoItem) = newItem == this
}
