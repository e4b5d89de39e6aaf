/*
 * Room row for one plan in network_plans, holding its category label, category code and source.
 */
package com.calberio.repository.core.data.transport.networkplans

import androidx.annotation.RestrictTo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * An id of 0 lets Room assign the key. A lastSavedTimestamp of 0 means saved without a timestamp,
 * and null gives no saved file name.
 */
@Entity(tableName = "network_plans")
@TypeConverters()
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class PlanEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val label: String,
    val link: String,
    val lastModifiedAt: Long? = null,
    val sizeInMb: Double? = null,
    val source: String? = null,
    val categoryLabel: String? = null,
    val categoryCode: Int? = null,
// Note: Undefined if null
    val lastSavedTimestamp: Long? = null,
)
