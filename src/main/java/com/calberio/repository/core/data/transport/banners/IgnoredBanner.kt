package com.calberio.repository.core.data.transport.banners

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A banner the user dismissed; it is not shown again.
 */
@Entity(tableName = "ignored_banners")
data class IgnoredBanner(
    @PrimaryKey @ColumnInfo(name = "id") val bannerId: String
)
