/*
 * Declares the Room database for favourites at schema version 8, with one DAO per table, and holds
 * the migration steps from version 2 upward. Every step is the same RebuildTables action, which
 * drops and recreates all four tables from TABLES, so any chain of steps ends with the current
 * schema and empty tables. TABLES must describe the same columns, types, nullability and keys as
 * createAllTables and onValidateSchema in FavoritesDatabase_Impl. Otherwise a migrated database
 * fails the schema check when it opens.
 */
package com.`is`.android.favorites.repository.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.`is`.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteLineDao
import com.`is`.android.favorites.repository.local.db.dao.FavoritePlaceDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteScheduleDao
import com.`is`.android.favorites.repository.local.db.entity.BikeSharingStationEntity
import com.`is`.android.favorites.repository.local.db.entity.FavoriteLine
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.db.entity.FavoriteSchedule

/**
 * The favourites kept on the device ("favorites_local.db"): places, lines, schedules and bike
 * sharing stations, one table each (FavoritePlace, lines, schedules, FavoriteBikeSharingStation).
 * FavoritesDatabase_Impl creates and checks the tables.
 */
@Database(
    entities = [FavoritePlace::class, FavoriteLine::class, FavoriteSchedule::class, BikeSharingStationEntity::class],
    version = 8,
    exportSchema = false
)
abstract class FavoritesDatabase : RoomDatabase() {

    abstract fun favoritePlaceDao(): FavoritePlaceDao

    abstract fun favoriteLineDao(): FavoriteLineDao

    abstract fun favoriteScheduleDao(): FavoriteScheduleDao

    abstract fun favoriteBikeSharingStationDao(): FavoriteBikeSharingStationDao

    companion object {

        /**
         * The tables at the current version, as FavoritesDatabase_Impl creates them.
         */
        private val TABLES = mapOf(
            "FavoritePlace" to "CREATE TABLE IF NOT EXISTS `FavoritePlace` (`id` TEXT NOT NULL, `favoriteId` TEXT, `localId` TEXT, `name` TEXT, `order` INTEGER NOT NULL, `data` TEXT, `type` TEXT, `canBeDeleted` INTEGER NOT NULL, `icon` TEXT, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "lines" to "CREATE TABLE IF NOT EXISTS `lines` (`favoriteId` TEXT NOT NULL, `localId` TEXT, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))",
            "schedules" to "CREATE TABLE IF NOT EXISTS `schedules` (`favoriteType` TEXT, `favoriteId` TEXT NOT NULL, `localId` TEXT, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))",
            "FavoriteBikeSharingStation" to "CREATE TABLE IF NOT EXISTS `FavoriteBikeSharingStation` (`id` TEXT NOT NULL, `latLng` TEXT NOT NULL, `name` TEXT NOT NULL, `brandId` TEXT, `description` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        )

        /**
         * One version step. What the earlier versions held is not known here, so a step rebuilds
         * every table at the current schema: the favourites of an older database are dropped (the
         * server copy comes back at the next sync), as fallbackToDestructiveMigration would do,
         * but the chain of steps still reaches the current version.
         */
        private class RebuildTables(from: Int, to: Int) : Migration(from, to) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Dropping first matters, because CREATE TABLE IF NOT EXISTS alone would leave an
                // older table with its old columns in place, and onValidateSchema would then
                // reject it. The order of the four tables does not matter, since none has a
                // foreign key.
                TABLES.forEach { (table, create) ->
                    db.execSQL("DROP TABLE IF EXISTS `$table`")
                    db.execSQL(create)
                }
            }
        }

        /**
         * Room chains steps by their from and to numbers when they are given to the builder. A
         * version-5 database runs 5 to 6, 6 to 7 and 7 to 8; its rows are gone after the first
         * rebuild, and the later two steps drop and recreate empty tables.
         */
        @JvmStatic
        fun migration2To3(): Migration = RebuildTables(2, 3)

        @JvmStatic
        fun migration3to4(): Migration = RebuildTables(3, 4)

        @JvmStatic
        fun migration4to5(): Migration = RebuildTables(4, 5)

        @JvmStatic
        fun migration5to6(): Migration = RebuildTables(5, 6)

        @JvmStatic
        fun migration6to7(): Migration = RebuildTables(6, 7)

        @JvmStatic
        fun migration7to8(): Migration = RebuildTables(7, 8)
    }
}
