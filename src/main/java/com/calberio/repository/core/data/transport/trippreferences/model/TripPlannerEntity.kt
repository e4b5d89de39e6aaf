/*
 * Room row for one set of trip-planner preferences; the profiles and excluded modes are stored as
 * strings, and the primary key defaults to zero.
 */
package com.calberio.repository.core.data.transport.trippreferences.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "trip_planner")
data class TripPlannerEntity(
    @PrimaryKey val database_id: Long = 0,
    val bike_profile: String,
    val walk_profile: String,
    val excluded_modes: List<String>,
    val show_accessibility: Boolean,
    val wheelchair_accessible: Boolean
)
