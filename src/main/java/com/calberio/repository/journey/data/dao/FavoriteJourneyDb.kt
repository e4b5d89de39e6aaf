/*
 * Room entity for the FavoriteJourney table, with one row per uuid holding the journey text plus
 * optional endpoint and date strings.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "FavoriteJourney")
data class FavoriteJourneyDb(
    @PrimaryKey val uuid: String,
    val journey: String,
    var fromPoi: String? = null,
    var toPoi: String? = null,
    var departureDate : String? = null,
    var arrivalDate : String? = null
)
