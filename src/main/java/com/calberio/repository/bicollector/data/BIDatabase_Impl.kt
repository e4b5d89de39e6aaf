/*
 * Builds Room's open helper for the version-1 database holding biTag and biContent, and hands out
 * one BIDao_Impl per database. The delegate creates the tables on first open or validates existing
 * ones, and on every open it turns on foreign keys so that deleting a tag cascades to its content.
 * clearAllTables empties both tables and then compacts the file.
 */
package com.calberio.repository.bicollector.data

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.calberio.repository.bicollector.models.BIContentEntity
import com.calberio.repository.bicollector.models.BITagEntity

/**
 * Room database implementation, written by hand in the shape Room 2.6.1's code generator gives it
 * (the annotation processor does not run in this build). Tables, columns and keys follow the
 * entities of BIDatabase; keep both in step.
 */
class BIDatabase_Impl : BIDatabase() {
    /**
     * The default lazy mode synchronizes creation, so every biDao() call shares the one DAO built
     * on first use.
     */
    private val _bIDao: Lazy<BIDao> = lazy { BIDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares the identity hash passed after this delegate with the one stored
        // in room_master_table to decide whether the schema changed; 1 is the schema version.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `biTag` (`biTagId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `biContent` (`biContentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `biTagId` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, FOREIGN KEY(`biTagId`) REFERENCES `biTag`(`biTagId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This row records the identity hash that later opens compare against; it must
                // equal the first hash string given to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '629df4638e0242194205bf19f36c0307')")
            }

            // Runs on a destructive migration: both tables are dropped and the registered
            // callbacks are told; mCallbacks may be null, hence ?.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `biTag`")
                db.execSQL("DROP TABLE IF EXISTS `biContent`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Compares the expected TableInfo of each table with what TableInfo.read finds, and
            // returns a failure carrying both descriptions at the first difference. In each Column
            // the fourth argument is the primary-key position: 1 for the id, 0 for columns outside
            // the key.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsBitag = HashMap<String, TableInfo.Column>(2)
                _columnsBitag["biTagId"] = TableInfo.Column("biTagId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBitag["tag"] = TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysBitag = HashSet<TableInfo.ForeignKey>(0)
                val _indicesBitag = HashSet<TableInfo.Index>(0)
                val _infoBitag = TableInfo("biTag", _columnsBitag, _foreignKeysBitag, _indicesBitag)
                val _existingBitag = TableInfo.read(db, "biTag")
                if (_infoBitag != _existingBitag) {
                    return RoomOpenHelper.ValidationResult(false, "biTag(com.calberio.repository.bicollector.models.BITagEntity).\n Expected:\n" + _infoBitag + "\n Found:\n" + _existingBitag)
                }
                val _columnsBicontent = HashMap<String, TableInfo.Column>(4)
                _columnsBicontent["biContentId"] = TableInfo.Column("biContentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBicontent["biTagId"] = TableInfo.Column("biTagId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBicontent["key"] = TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsBicontent["value"] = TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysBicontent = HashSet<TableInfo.ForeignKey>(1)
                // The arguments are the referenced table, the ON DELETE action, the ON UPDATE
                // action, then the local and referenced columns, mirroring the FOREIGN KEY clause
                // in createAllTables.
                _foreignKeysBicontent.add(TableInfo.ForeignKey("biTag", "CASCADE", "NO ACTION", listOf("biTagId"), listOf("biTagId")))
                val _indicesBicontent = HashSet<TableInfo.Index>(0)
                val _infoBicontent = TableInfo("biContent", _columnsBicontent, _foreignKeysBicontent, _indicesBicontent)
                val _existingBicontent = TableInfo.read(db, "biContent")
                if (_infoBicontent != _existingBicontent) {
                    return RoomOpenHelper.ValidationResult(false, "biContent(com.calberio.repository.bicollector.models.BIContentEntity).\n Expected:\n" + _infoBicontent + "\n Found:\n" + _existingBicontent)
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "629df4638e0242194205bf19f36c0307", "7030c63f91fb5024912420e8364fd926")
        // The helper takes the database name from config; Room uses a null name for an in-memory
        // database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "biTag", "biContent")
    }

    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        // Deferring foreign-key checks to commit lets the two DELETEs run in either order without
        // a constraint failure in between.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `biTag`")
            _db.execSQL("DELETE FROM `biContent`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint and VACUUM give back the freed
            // pages. VACUUM fails inside a transaction, so it runs only when none is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // Each DAO maps to the converter classes it needs; BIDao needs none.
        _typeConvertersMap[BIDao::class.java] = BIDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    /**
     * There are no auto-migrations, so neither specs nor migrations are returned.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun biDao(): BIDao = _bIDao.value
}
