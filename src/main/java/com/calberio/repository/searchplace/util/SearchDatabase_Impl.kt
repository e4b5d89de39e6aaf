/*
 * Gives Room the Place database. createOpenHelper hands RoomOpenHelper a delegate that creates the
 * table and its three indexes on a new file and drops the table on a destructive reset. On each
 * open it checks that the stored table matches the expected columns and indexes.
 * createInvalidationTracker watches Place so observable queries re-run, and placeDao returns one
 * lazily built PlaceDao_Impl.
 */
package com.calberio.repository.searchplace.util

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.calberio.repository.searchplace.data.PlaceDao
import com.calberio.repository.searchplace.data.PlaceDao_Impl

/**
 * Room database implementation, written by hand in the shape Room 2.6.1's code generator gives it
 * (the annotation processor does not run in this build). Tables, columns and keys follow the
 * entities of SearchDatabase; keep both in step.
 */

internal class SearchDatabase_Impl : SearchDatabase() {
    /**
     * Lazy, so the DAO is built on first use and shared after that; the default lazy mode builds
     * it once even when threads race.
     */
    private val _placeDao: Lazy<PlaceDao> = lazy { PlaceDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 16 is the schema version, which RoomOpenHelper compares with the file's version to
        // choose between creating, migrating or resetting.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(16) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column types, nullability and the id primary key here must match
                // onValidateSchema; any mismatch fails validation on open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Place` (`id` TEXT NOT NULL, `gisTypeId` TEXT, `name` TEXT NOT NULL, `city` TEXT, `postalCode` TEXT, `latLng` TEXT NOT NULL, `type` TEXT NOT NULL, `placeType` TEXT NOT NULL, `brandId` TEXT, `insertedDate` INTEGER, `modes` TEXT NOT NULL, `subCategoryId` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Place_type_brandId` ON `Place` (`type`, `brandId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Place_type_name` ON `Place` (`type`, `name`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_Place_id` ON `Place` (`id`)")
                // room_master_table keeps the identity hash, which Room compares on later opens to
                // detect a schema change without a version bump.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca5fb518ff0ce03f9df29fb2cdbcbb62')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Place`")
                // Registered callbacks hear of the destructive reset only after the table is gone.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The tracker is set up on every open, before the registered callbacks run.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Removes FTS sync triggers before any migration runs.
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Compares the expected TableInfo with what TableInfo.read finds in the file. Any
            // difference in a column's type, nullability or primary-key position, or in an index,
            // fails the open, and the message holds both descriptions.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsPlace = HashMap<String, TableInfo.Column>(12)
                // The 1 makes id the first primary-key column; 0 leaves a column out of the key.
                _columnsPlace["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["gisTypeId"] = TableInfo.Column("gisTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["city"] = TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["postalCode"] = TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["latLng"] = TableInfo.Column("latLng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["type"] = TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["placeType"] = TableInfo.Column("placeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["brandId"] = TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["insertedDate"] = TableInfo.Column("insertedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["modes"] = TableInfo.Column("modes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsPlace["subCategoryId"] = TableInfo.Column("subCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysPlace = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPlace = HashSet<TableInfo.Index>(3)
                _indicesPlace.add(TableInfo.Index("index_Place_type_brandId", false, listOf("type", "brandId"), listOf("ASC", "ASC")))
                _indicesPlace.add(TableInfo.Index("index_Place_type_name", false, listOf("type", "name"), listOf("ASC", "ASC")))
                _indicesPlace.add(TableInfo.Index("index_Place_id", false, listOf("id"), listOf("ASC")))
                val _infoPlace = TableInfo("Place", _columnsPlace, _foreignKeysPlace, _indicesPlace)
                val _existingPlace = TableInfo.read(db, "Place")
                if (_infoPlace != _existingPlace) {
                    return RoomOpenHelper.ValidationResult(false, "Place(com.calberio.repository.searchplace.data.model.PlaceEntity).\n Expected:\n" + _infoPlace + "\n Found:\n" + _existingPlace)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "ca5fb518ff0ce03f9df29fb2cdbcbb62", "26bbcbdc2bf92fd9f30ec0ff815bf5ac")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        // Only Place is tracked; a table added later must be named here as well, or its observers
        // never fire.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Place")
    }

    override fun clearAllTables() {
        // Throws on the main thread, since the delete and VACUUM block.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `Place`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint and VACUUM run only after the transaction ends, because VACUUM cannot
            // run inside a transaction. The inTransaction check skips VACUUM while a caller's
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // PlaceDao needs no supplied converters, so its entry holds an empty list.
        _typeConvertersMap[PlaceDao::class.java] = PlaceDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Every call returns the same lazily built instance.
     */
    override fun placeDao(): PlaceDao = _placeDao.value
}
