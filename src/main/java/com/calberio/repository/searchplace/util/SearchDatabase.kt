/*
 * Room database holding the Place table, with Converters applied so LatLng fields persist as
 * strings. The companion's migrations upgrade a stored database one version at a time from 12 up
 * to the declared version 16. Each entry moves the schema forward by exactly one step.
 */
package com.calberio.repository.searchplace.util

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calberio.repository.searchplace.data.PlaceDao
import com.calberio.repository.searchplace.data.model.PlaceEntity

@Database(
    entities = [
        PlaceEntity::class,
    ],
    // If this changes, if you need a migration, you must create and add it to the list of migrations
    version = 16,
)
@TypeConverters(Converters::class)
internal abstract class SearchDatabase : RoomDatabase() {

    abstract fun placeDao(): PlaceDao

    companion object {

        /**
         * The steps must stay contiguous up to the declared version. For example, a database at 13
         * runs 13→14, then 14→15, then 15→16, in that order.
         */
        val migrations = arrayOf(
            object : Migration(12, 13) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Place ADD COLUMN gisTypeId TEXT")
                }
            },
            object : Migration(13, 14) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Place ADD COLUMN categoryId TEXT")
                }
            },
            object : Migration(14, 15) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // The table is rebuilt rather than altered: the old copy is moved aside so
                    // that a new Place can take its name.
                    database.execSQL("ALTER TABLE Place RENAME TO Place_old")

                    database.execSQL("CREATE TABLE Place (id TEXT NOT NULL PRIMARY KEY, gisTypeId TEXT, name TEXT NOT NULL, city TEXT, postalCode TEXT, latLng TEXT NOT NULL, type TEXT NOT NULL, placeType TEXT NOT NULL, insertedDate INTEGER, modes TEXT NOT NULL, subCategoryId TEXT)")

                    // Copies every row, carrying the old categoryId values into the new
                    // subCategoryId column.
                    database.execSQL("INSERT INTO Place (id, gisTypeId, name, city, postalCode, latLng, type, placeType, insertedDate, modes, subCategoryId) SELECT id, gisTypeId, name, city, postalCode, latLng, type, placeType, insertedDate, modes, categoryId FROM Place_old")

                    database.execSQL("DROP TABLE Place_old")
                }
            },
            object : Migration(15, 16) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL("ALTER TABLE Place ADD COLUMN brandId TEXT")
                }
            },
        )
    }
}
