/*
 * Room database that holds the tag and content tables behind biDao; any change to these entities
 * needs a higher version number and a migration.
 */
package com.calberio.repository.bicollector.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity

@Database(
    entities = [
        BITagEntity::class,
        BIContentEntity::class,
    ],
    version = 1,
    exportSchema = true
)
abstract class BIDatabase : RoomDatabase(){
    abstract fun biDao(): BIDao
}
