/*
 * Room row in home_cards holding one card's enabled flag and display position, keyed by its string
 * id.
 */
package com.calberio.repository.core.data.transport.home

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "home_cards")
data class HomeCard(
    @PrimaryKey
    val id: String,
    val enabled: Boolean,
    val order: Int,
)
