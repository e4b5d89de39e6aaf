/*
 * Defines a Room database with five entity tables and five DAO accessors at schema version 9. The
 * companion object holds one Migration for each step from version 2 to version 9. Each Migration
 * runs raw SQL to move the schema from its first version number to its second, and Room applies
 * them in sequence. After migrating, Room checks the resulting tables against the entity classes.
 * Any change to an entity must therefore be matched by a new version and a migration whose SQL
 * produces the same columns.
 */
package com.calberio.repository.core.data.transport

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calberio.repository.core.data.transport.banners.IgnoredBanner
import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao
import com.calberio.repository.core.data.transport.disruptions.SeenDisruption
import com.calberio.repository.core.data.transport.home.HomeCard
import com.calberio.repository.core.data.transport.home.HomeSettingsDao
import com.calberio.repository.core.data.transport.networkplans.NetworkPlanDao
import com.calberio.repository.core.data.transport.networkplans.PlanEntity
import com.calberio.repository.core.data.transport.trippreferences.TripPlannerDao
import com.calberio.repository.core.data.transport.trippreferences.model.TripPlannerEntity
import com.calberio.repository.core.util.database.StringListConverter

@Database(
    entities = [
        IgnoredBanner::class,
        TripPlannerEntity::class,
        PlanEntity::class,
        SeenDisruption::class,
        HomeCard::class,
    ],
    version = 9,
)
/**
 * Registers the converter for every DAO and entity in this database, so fields of the type it
 * handles can be stored in a column.
 */
@TypeConverters(StringListConverter::class)
abstract class TransportDatabase : RoomDatabase() {

    abstract fun ignoredBannersDao(): IgnoredBannerDao

    abstract fun networkPlanDao(): NetworkPlanDao

    abstract fun disruptionDao(): DisruptionDao

    abstract fun homeSettingsDao(): HomeSettingsDao

    abstract fun tripPlannerDao(): TripPlannerDao

    companion object Migrations {
        /**
         * At this version, link is the primary key, so network_plans holds at most one row per
         * link.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS network_plans (
                        label TEXT NOT NULL,
                        lastSavedTimestamp INTEGER,
                        link TEXT NOT NULL PRIMARY KEY,
                        lastModifiedAt INTEGER,
                        sizeInMb REAL,
                        source TEXT,
                        categoryLabel TEXT,
                        categoryCode INTEGER
                    )"""
                )
            }
        }

        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite requires a default when a NOT NULL column is added with ALTER TABLE.
                // Existing rows therefore get 'TRAFFIC' here and 'MEDIUM' on the next statement.
                database.execSQL(
                    "ALTER TABLE disruptions " +
                            "ADD COLUMN category TEXT NOT NULL DEFAULT 'TRAFFIC'"
                )
                database.execSQL(
                    "ALTER TABLE disruptions " +
                            "ADD COLUMN criticity TEXT NOT NULL DEFAULT 'MEDIUM'"
                )
            }
        }

        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both disruption tables are dropped together with all their rows, and nothing is
                // copied over. A table for disruptions returns only at 6→7, as seen_disruptions.
                database.execSQL("DROP TABLE ignored_disruption")
                database.execSQL("DROP TABLE disruptions")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite cannot change a primary key with ALTER TABLE. The table is renamed,
                // recreated with the new key, refilled, and the old copy is dropped.
                database.execSQL("ALTER TABLE network_plans RENAME TO network_plans_old")
                database.execSQL(
                    """CREATE TABLE IF NOT EXISTS network_plans (
                        id INTEGER NOT NULL PRIMARY KEY,
                        label TEXT NOT NULL,
                        lastSavedTimestamp INTEGER,
                        link TEXT NOT NULL,
                        lastModifiedAt INTEGER,
                        sizeInMb REAL,
                        source TEXT,
                        categoryLabel TEXT,
                        categoryCode INTEGER
                )""".trimIndent()
                )
                // id is left out of the insert. Because INTEGER PRIMARY KEY aliases the rowid,
                // SQLite assigns ids to the copied rows, for example 1, 2 and 3 for three old
                // rows. link is no longer unique after this step.
                database.execSQL(
                    """INSERT INTO network_plans(
                        label, lastSavedTimestamp, link, lastModifiedAt,
                        sizeInMb, source, categoryLabel, categoryCode)
                    SELECT label, lastSavedTimestamp, link, lastModifiedAt,
                        sizeInMb, source, categoryLabel, categoryCode                    
                    FROM network_plans_old""".trimIndent()
                )
                // The drop has to come after the insert, because the insert reads its rows from
                // network_plans_old.
                database.execSQL("DROP TABLE network_plans_old")
            }
        }

        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Stores one row per disruption id, along with an integer expiry value.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS seen_disruptions(
                        id TEXT PRIMARY KEY NOT NULL,
                        expires_on INTEGER NOT NULL
                    )
                    """
                )
            }

        }

        val MIGRATION_7_8 = object : Migration(7, 8) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // order is quoted with backticks because ORDER is an SQL keyword and would not
                // parse as a bare column name.
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS home_cards(
                        id TEXT PRIMARY KEY NOT NULL,
                        enabled INTEGER NOT NULL,
                        `order` INTEGER NOT NULL
                    )
                    """
                )
            }
        }

        val MIGRATION_8_9 = object : Migration(8, 9) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Keeps the home_cards table but deletes every row, so all saved home card
                // settings are lost on the upgrade to 9.
                database.execSQL(
                    """
                    DELETE FROM home_cards
                    """
                )
            }
        }


    }
}
