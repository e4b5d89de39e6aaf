/*
 * Room entity for one avoided line in the AvoidLine table, keyed by id; only operatorId,
 * imageTimestamp and imageName may be null.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AvoidLineDb.TABLE_NAME)
data class AvoidLineDb constructor(
    @PrimaryKey @ColumnInfo(name = COLUMN_PLACE_ID) val id: String,
    val operatorId: String?,
    val name: String,
    val imageTimestamp: String?,
    val imageName: String?,
    val mode: String,
    val lineColor: String,
    val lineTextColor: String
) {
    companion object {
        /**
         * AvoidLineDao's queries spell this name literally, so a rename must change them too.
         */
        const val TABLE_NAME = "AvoidLine"
        const val COLUMN_PLACE_ID = "id"
    }
}
