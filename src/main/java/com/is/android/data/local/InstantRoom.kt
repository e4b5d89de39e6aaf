/*
 * Room database holding three tables of recent schedule items: stops, localities and lines.
 * getInstance builds it lazily as one process-wide instance, using double-checked locking on the
 * companion object. buildDatabase registers two migrations, and Room chains them to bring a
 * version-1 file up to version 3. Both migrations only add nullable or defaulted columns to
 * RecentScheduleLine, matching that entity's favoriteMode and disruption fields.
 */
package com.`is`.android.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.`is`.android.data.local.db.converters.BasicsConverters
import com.`is`.android.data.local.db.dao.RecentLineDao
import com.`is`.android.data.local.db.dao.RecentLocalityDao
import com.`is`.android.data.local.db.dao.RecentStopDao
import com.`is`.android.data.local.db.entities.RecentScheduleLine
import com.`is`.android.data.local.db.entities.RecentScheduleLocality
import com.`is`.android.data.local.db.entities.RecentScheduleStop

/**
 * Version 3 must equal the newest migration target; raising it needs a matching Migration
 * registered in buildDatabase, or Room throws when opening an older file.
 */
@Database(
    entities = [
        RecentScheduleStop::class,
        RecentScheduleLocality::class,
        RecentScheduleLine::class,
    ],
    version = 3,
)
@TypeConverters(BasicsConverters::class)
abstract class InstantRoom : RoomDatabase() {
    abstract val recentStopDao: RecentStopDao
    abstract val recentLocalityDao: RecentLocalityDao
    abstract val recentLineDao: RecentLineDao

    companion object {
        private const val DATABASE_NAME = "instant_room.db"

        /**
         * Volatile makes the instance written inside the lock visible to threads that read it on
         * the unlocked fast path.
         */
        @Volatile
        private var instance: InstantRoom? = null

        fun getInstance(context: Context): InstantRoom {
            return instance ?: synchronized(this) {
                // Second null check, because another thread may have built the instance while this
                // one waited for the lock.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE RecentScheduleLine  ADD COLUMN favoriteMode TEXT")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Column names, types and nullability here must match the entity exactly, since
                // Room validates the schema after migrating.
                database.execSQL("ALTER TABLE RecentScheduleLine  ADD COLUMN disruptionCategory TEXT ")
                database.execSQL("ALTER TABLE RecentScheduleLine  ADD COLUMN disruptionCriticity TEXT")
                // NOT NULL columns need a DEFAULT so that rows already in the table get a value.
                database.execSQL("ALTER TABLE RecentScheduleLine  ADD COLUMN currentDisruption TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE RecentScheduleLine  ADD COLUMN futureDisruption TEXT NOT NULL DEFAULT ''")
            }
        }

        private fun buildDatabase(context: Context): InstantRoom {
            return Room
                .databaseBuilder(
                    context,
                    InstantRoom::class.java,
                    DATABASE_NAME
                )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .build()
        }
    }
}
