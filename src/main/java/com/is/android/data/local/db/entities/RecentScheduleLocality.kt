/*
 * Stores a Locality as a recent-schedule entry, with its coordinates and the time it was added,
 * and rebuilds a Locality from that entry.
 */
package com.`is`.android.data.local.db.entities

import com.`is`.android.domain.network.location.Locality

data class RecentScheduleLocality(override val id : String,
                                  override val addedAt : Long,
                                  override val name: String,
                                  val lat : Double,
                                  val lng : Double) : RecentScheduleItem {
    /**
     * A null id or name becomes an empty string, and a missing coordinate becomes 0.0. addedAt is
     * the time this constructor runs.
     */
    constructor(locality: Locality):this(locality.id ?: "",
                                         System.currentTimeMillis(),
                                         locality.name ?: "",
                                         locality.lat  ?: 0.0,
                                         locality.lng ?: 0.0)
    fun toLocality() = Locality("", id, name, lat, lng)

    companion object {
        const val TABLE_NAME = "RecentScheduleLocality"
    }
}
