/*
 * Sealed type with two cases, a line or a stop, each comparing itself to another item by identity
 * and by full content.
 */
package com.calberio.route.data.journey.model

import com.calberio.model.core.data.transport.Modes

sealed class AvoidItem {

    data class AvoidLine(
        val id: String,
        val operatorId: String?,
        val name: String,
        val imageTimestamp: String?,
        val imageName: String?,
        val mode: Modes,
        val lineColor: String,
        val lineTextColor: String,
    ) : AvoidItem() {
        /**
         * Same identity means the same subtype and id; the other fields may differ.
         */
        override fun isTheSameAs(newItem: AvoidItem): Boolean = newItem is AvoidLine && id == newItem.id
        /**
         * Content equality uses the data class equals, so every constructor field must match.
         */
        override fun hasTheSameContentAs(newItem: AvoidItem): Boolean = newItem is AvoidLine && this == newItem
    }

    data class AvoidStop(val id: String, val name: String) : AvoidItem() {
        override fun isTheSameAs(newItem: AvoidItem): Boolean = newItem is AvoidStop && id == newItem.id
        override fun hasTheSameContentAs(newItem: AvoidItem): Boolean = newItem is AvoidStop && this == newItem
    }

    abstract fun isTheSameAs(newItem: AvoidItem): Boolean
    abstract fun hasTheSameContentAs(newItem: AvoidItem): Boolean
}
