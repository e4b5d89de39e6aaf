/*
 * Holds scooter entries for a station detail list, split into available and unavailable variants
 * that share id, station id, name and description. Each variant's diff checks match only items of
 * its own variant, so an entry that switches between Available and Unavailable under the same id
 * is treated as a different item, not an update of the old one.
 */
package com.calberio.model.core.data.serveractionsviews.kickscooterstationdetail

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.util.adapters.DiffComparator

sealed class KickScooterStationItem : DiffComparator<KickScooterStationItem> {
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
        val action: Action?
    ) : KickScooterStationItem() {
        override fun isTheSameAs(newItem: KickScooterStationItem): Boolean {
            return newItem is Available && newItem.id == this.id
        }

        override fun hasTheSameContentAs(newItem: KickScooterStationItem): Boolean {
            // Full data-class equality, so a changed battery value or action counts as a content
            // change for the same id.
            return newItem is Available && newItem == this
        }
    }

    data class Unavailable(
        override val id: String,
        override val stationId: String,
        override val name: String,
        override val description: String,
        val reasonRes: Int?
    ) : KickScooterStationItem() {
        override fun isTheSameAs(newItem: KickScooterStationItem): Boolean {
            return newItem is Unavailable && newItem.id == this.id
        }

        override fun hasTheSameContentAs(newItem: KickScooterStationItem): Boolean {
            // A change in reasonRes, including to or from null, counts as a content change.
            return newItem is Unavailable && newItem == this
        }
    }
}
