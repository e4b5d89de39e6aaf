/*
 * Room row holding one key/value pair for a tag. biTagId must match an existing biTag row, and
 * deleting that tag deletes its content rows as well.
 */
package com.calberio.repository.bicollector.models

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "biContent",
        foreignKeys = [
          ForeignKey(
                  entity = BITagEntity::class,
                  parentColumns = ["biTagId"],
                  childColumns = ["biTagId"],
                  onDelete = ForeignKey.CASCADE
          )
        ] )
data class BIContentEntity(
        @PrimaryKey(autoGenerate = true) val biContentId: Long = 0,
        val biTagId : Long,
        val key : String,
        val value : String
) {
}
