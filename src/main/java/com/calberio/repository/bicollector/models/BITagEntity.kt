/*
 * Room row for a tag name. An id of 0 lets Room assign one on insert.
 */
package com.calberio.repository.bicollector.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "biTag")
data  class BITagEntity (
        @PrimaryKey(autoGenerate = true) var biTagId: Long = 0,
        val tag : String
){
}
