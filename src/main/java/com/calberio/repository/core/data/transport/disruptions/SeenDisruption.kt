/*
 * Room row recording a seen disruption by id, with an expiry timestamp for later purging.
 */
package com.calberio.repository.core.data.transport.disruptions

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "seen_disruptions",
)
data class SeenDisruption(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "expires_on")
    val expiresOn: Long, // timestamp
)
