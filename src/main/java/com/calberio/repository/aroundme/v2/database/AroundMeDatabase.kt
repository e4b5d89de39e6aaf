/*
 * Declares the Room database at schema version 2 over five entity tables, registers the listed
 * converters for all its entities and DAOs, and exposes a single DAO for proximity filters.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        EnabledProximityFilters::class,
        DbMapFilters::class,
        DbOperatorLayers::class,
        DbMapLayers::class,
        DbMapStyles::class
    ],
    version = 2
)
@TypeConverters(
    value = [
        ModeConverter::class
    ]
)
abstract class AroundMeDatabase : RoomDatabase() {
    abstract fun enabledProximityDao(): EnabledProximityDao
}
