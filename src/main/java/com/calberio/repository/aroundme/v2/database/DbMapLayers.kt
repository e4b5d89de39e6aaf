/*
 * Maps the map_category table, one row per layer name, recording whether that layer is enabled and
 * which category it belongs to.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "map_category",
    indices = [
        Index(value = ["layer"], unique = true),
    ],
)
data class DbMapLayers(
    @PrimaryKey @ColumnInfo(name = "layer") val layer: String,
    @ColumnInfo(name = "enabled") val enabled: Boolean,
    @ColumnInfo(name = "category") val category: String,
)
