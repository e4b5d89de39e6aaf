/*
 * Maps the map_styles table, one row per style name, recording whether that style is enabled and
 * which category it belongs to.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "map_styles",
    indices = [
        Index(value = ["style"], unique = true)
    ]
)
data class DbMapStyles(
    @PrimaryKey @ColumnInfo(name = "style") val style: String,
    @ColumnInfo(name = "enabled") val enabled: Boolean,
    @ColumnInfo(name = "category") val category: String,
)
