package com.calberio.repository.core.data.transport.disruptions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "seen_disruption",
)
/**
 * Keyed by disruption id, one row per seen disruption. expiresOn is epoch milliseconds.
 */
data class SeenDisruption(
    @PrimaryKey
    val id: String,
    val expiresOn: Long, // timestamp
)
