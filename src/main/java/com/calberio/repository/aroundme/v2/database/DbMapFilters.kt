/*
 * Maps one row of map_filters: a category with an optional type, mode and operator, plus
 * displayable and enabled flags.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = DbMapFilters.TABLE_NAME,
    indices = [
        Index(value = ["id"], unique = true),
    ],
)
data class DbMapFilters(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "category") val category: String,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "mode") val mode: String?,
    @ColumnInfo(name = "operator") val operator: String?,
    @ColumnInfo(name = "displayable") val displayable: Boolean,
    @ColumnInfo(name = "enabled") val enabled: Boolean,
) {
    companion object {
        const val TABLE_NAME = "map_filters"
    }
}
