/*
 * Room loads a tag together with every content row whose biTagId matches the tag's id. The list is
 * empty when no rows match.
 */
package com.calberio.repository.bicollector.models

import androidx.room.Embedded
import androidx.room.Relation

data class BITagWithContentEntity(
        @Embedded val biTag : BITagEntity,
        @Relation(
                parentColumn = "biTagId",
                entityColumn = "biTagId"
        )
        val biContents : List<BIContentEntity>
)
