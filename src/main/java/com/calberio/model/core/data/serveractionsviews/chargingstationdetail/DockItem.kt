/*
 * Holds one charging dock and its sockets, diffed in lists by id for identity and by full
 * data-class equality for content.
 */
package com.calberio.model.core.data.serveractionsviews.chargingstationdetail

import com.calberio.model.core.util.adapters.DiffComparator

data class DockItem(
    val id: String,
    val name: String,
    val status: Int,
    val statusColor: Int,
    val capabilities: Set<Int>,
    val socket: List<Socket>
): DiffComparator<DockItem> {

    override fun isTheSameAs(newItem: DockItem): Boolean {
        return newItem.id == this.id
    }

    override fun hasTheSameContentAs(newItem: DockItem): Boolean {
        // Data-class equality, so any changed field, including the socket list, counts as a
        // content change.
        return newItem == this
    }

    data class Socket(
        val icon: Int,
        val title: Int,
        val power: Int,
        val powerType: Int
    )
}
