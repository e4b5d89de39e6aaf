/*
 * Defines the Room row for an avoided stop; its string id is the primary key that AvoidStopDao's
 * replacing insert and delete by id rely on.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stop the user asked journeys to avoid.
 */
@Entity(tableName = AvoidStopDb.TABLE_NAME)
data class AvoidStopDb(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    val name: String
) {
    companion object {
        const val TABLE_NAME = "AvoidStop"
        const val COLUMN_ID = "id"
    }
}
