/*
 * Maps operator_layers, storing one enabled flag per operator id; the version 1 to 2 migration
 * creates this table.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DbOperatorLayers.TABLE_NAME
)
data class DbOperatorLayers(
    @PrimaryKey @ColumnInfo(name = "operatorId") val operatorId: String,
    @ColumnInfo(name = "enabled") val enabled: Boolean,
) {
    companion object {
        const val TABLE_NAME = "operator_layers"
    }
}
