package com.calberio.repository.aroundme.v2.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calberio.model.core.data.transport.Modes

/**
 * Whether the around me results show a mode; the first version of the database held only this
 * table.
 */
@Entity(tableName = "enabled_proximity_filters")
data class EnabledProximityFilters(
    @PrimaryKey @ColumnInfo(name = "mode") val mode: Modes,
    @ColumnInfo(name = "enabled") val enabled: Boolean,
)
