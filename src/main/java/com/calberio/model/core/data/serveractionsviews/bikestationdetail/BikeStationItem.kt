/*
 * Models a bike station's detail list as two kinds of entries, available and unavailable, and
 * gives a list differ the identity and content checks from DiffComparator.
 */
package com.calberio.model.core.data.serveractionsviews.bikestationdetail

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.util.adapters.DiffComparator

sealed class BikeStationItem : DiffComparator<BikeStationItem> {
    /**
     * This is the key used by isTheSameAs. stationId plays no part in that check.
     */
    abstract val id: String
    abstract val stationId: String
    abstract val name: String
    abstract val description: String

    data class Available(
        override val id: String,
        override val stationId: String,
        override val name: String,
        override val description: String,
        val batteryValue: Int,
        val action : Action?
    ) : BikeStationItem() {
        /**
         * An entry matches only when both the subtype and the id agree, so an Unavailable entry
         * with id "7" that becomes Available counts as a different item.
         */
        override fun isTheSameAs(newItem: BikeStationItem): Boolean {
            return newItem is Available && newItem.id == id
        }

        override fun hasTheSameContentAs(newItem: BikeStationItem): Boolean {
            return newItem is Available && newItem == this
        }
    }

    data class Unavailable(
        override val id: String,
        override val stationId: String,
        override val name: String,
        override val description: String,
        val reasonRes: Int?
    ) : BikeStationItem() {
        override fun isTheSameAs(newItem: BikeStationItem): Boolean {
            return newItem is Unavailable && newItem.id == id
        }

        /**
         * Content is compared with data-class equality, which covers every constructor property,
         * including reasonRes.
         */
        override fun hasTheSameContentAs(newItem: BikeStationItem): Boolean {
            return newItem is Unavailable && newItem == this
        }
    }
}
