/*
 * Declares the Room database for the avoided-line, avoided-stop, favourite and recent journey
 * tables at schema version 6, and exposes one DAO per table. The companion object holds the
 * upgrade steps from 1 to 6: three add columns to AvoidLine, one creates the two journey tables,
 * and the last adds their optional columns only when they are absent. The steps are gathered in
 * version order into one array.
 */
package com.calberio.repository.journey.data.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
    entities = [
        AvoidLineDb::class,
        AvoidStopDb::class,
        FavoriteJourneyDb::class,
        RecentJourneyDb::class,
    ],
    version = 6,
    exportSchema = false
)
abstract class JourneyDatabase : RoomDatabase() {
    abstract fun avoidLineDao(): AvoidLineDao
    abstract fun avoidStopDao(): AvoidStopDao
    abstract fun favoriteJourneyDao(): FavoriteJourneyDao
    abstract fun recentJourneyDao(): RecentJourneyDao


    companion object {
        /**
         * Each of the first three steps only adds a nullable TEXT column, so existing AvoidLine
         * rows keep their data and read the new column as NULL.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine " + " ADD COLUMN imageTimestamp TEXT")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine " + " ADD COLUMN operatorId TEXT")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE AvoidLine " + " ADD COLUMN imageName TEXT")
            }
        }

        /**
         * IF NOT EXISTS turns this into a no-op for a table already present. The column list must
         * match the entity classes, or Room's schema check fails when the database opens.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS FavoriteJourney
                        (uuid TEXT PRIMARY KEY NOT NULL,
                        journey TEXT NOT NULL,
                        fromPoi TEXT,
                        toPoi TEXT,
                        departureDate TEXT,
                        arrivalDate TEXT)
                    """
                )
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS RecentJourney
                        (uuid TEXT PRIMARY KEY NOT NULL,
                        journey TEXT NOT NULL,
                        fromPoi TEXT,
                        toPoi TEXT,
                        departureDate TEXT,
                        arrivalDate TEXT)
                    """
                )
            }
        }

        private val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // LIMIT 0 returns no rows but still reports the table's columns, so the check
                // below inspects the schema without reading any data.
                val cursor = database.query("SELECT * FROM FavoriteJourney LIMIT 0")
                val index = cursor.getColumnIndex("fromPoi")
                // Tables created by the 4_5 step already have these columns, and SQLite rejects a
                // duplicate column, so the columns are added only when fromPoi is missing.
                // RecentJourney is assumed to be in the same state as FavoriteJourney.
                if (index == -1) {
                    database.execSQL("ALTER TABLE FavoriteJourney ADD COLUMN fromPoi TEXT")
                    database.execSQL("ALTER TABLE FavoriteJourney ADD COLUMN toPoi TEXT")
                    database.execSQL("ALTER TABLE FavoriteJourney ADD COLUMN departureDate TEXT")
                    database.execSQL("ALTER TABLE FavoriteJourney ADD COLUMN arrivalDate TEXT")

                    database.execSQL("ALTER TABLE RecentJourney ADD COLUMN fromPoi TEXT")
                    database.execSQL("ALTER TABLE RecentJourney ADD COLUMN toPoi TEXT")
                    database.execSQL("ALTER TABLE RecentJourney ADD COLUMN departureDate TEXT")
                    database.execSQL("ALTER TABLE RecentJourney ADD COLUMN arrivalDate TEXT")
                }
            }
        }

        val migrations = arrayOf(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6)
    }
}
