/*
 * Builds the Room database that holds the around-me map settings: proximity filters, map filters,
 * operator layers, map categories and map styles. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and validates these five tables at schema version 2. The same table names
 * recur in createInvalidationTracker and clearAllTables, so a table added in one place must be
 * added in all of them. The identity hash written into room_master_table must equal the one given
 * to RoomOpenHelper, or opening the database fails.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Room database implementation, written by hand in the shape Room 2.6.1's code generator gives it
 * (the annotation processor does not run in this build). Tables, columns and keys follow the
 * entities of AroundMeDatabase; keep both in step.
 */
class AroundMeDatabase_Impl : AroundMeDatabase() {
    /**
     * Lazy keeps one DAO per database instance, built only when enabledProximityDao is first
     * called.
     */
    private val _enabledProximityDao: Lazy<EnabledProximityDao> = lazy { EnabledProximityDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(2) fixes the schema version that the file's stored version is compared against.
        // Of the two hashes after the delegate, the first is the identity hash, which must equal
        // the one inserted into room_master_table, and the second is a legacy hash that Room also
        // accepts.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
            // Creates every table and index in one pass; IF NOT EXISTS lets this run again after
            // dropAllTables without failing on leftovers.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // mode is the primary key, so there is at most one row, and one enabled value, per
                // mode.
                db.execSQL("CREATE TABLE IF NOT EXISTS `enabled_proximity_filters` (`mode` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`mode`))")
                // AUTOINCREMENT ids are never reused after a deletion; type, mode and operator may
                // be null, but category may not.
                db.execSQL("CREATE TABLE IF NOT EXISTS `map_filters` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `type` TEXT, `mode` TEXT, `operator` TEXT, `displayable` INTEGER NOT NULL, `enabled` INTEGER NOT NULL)")
                // This is a unique index on a column that is already the primary key, and
                // validation expects it, so it must stay.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_map_filters_id` ON `map_filters` (`id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `operator_layers` (`operatorId` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`operatorId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `map_category` (`layer` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`layer`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_map_category_layer` ON `map_category` (`layer`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `map_styles` (`style` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`style`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_map_styles_style` ON `map_styles` (`style`)")
                // room_master_table holds one row whose identity_hash Room reads on open, and
                // INSERT OR REPLACE keeps it a single row when this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // This hash string must equal the first hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63d510cbe8cef8ba7323a2c704fc6767')")
            }

            // Drops the five tables but not room_master_table, then tells each registered callback
            // about the destructive migration.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `enabled_proximity_filters`")
                db.execSQL("DROP TABLE IF EXISTS `map_filters`")
                db.execSQL("DROP TABLE IF EXISTS `operator_layers`")
                db.execSQL("DROP TABLE IF EXISTS `map_category`")
                db.execSQL("DROP TABLE IF EXISTS `map_styles`")
                // mCallbacks is null when no callback was registered, and the safe call then skips
                // the loop.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // The connection is stored and invalidation tracking is initialised before callbacks
            // run, so callbacks see both already in place.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Clears any full-text search sync triggers before migrations run; none of the five
            // tables is an FTS table.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Reads each table from the file and compares it with its expected shape, one table at
            // a time, stopping at the first mismatch with a message that names the table and its
            // entity class; the schema is valid only if all five match.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsEnabledProximityFilters = HashMap<String, TableInfo.Column>(2)
                // Column arguments are the name, SQL type, not-null flag, primary key position (1
                // for the key, 0 otherwise) and default value.
                _columnsEnabledProximityFilters["mode"] = TableInfo.Column("mode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsEnabledProximityFilters["enabled"] = TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysEnabledProximityFilters = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEnabledProximityFilters = HashSet<TableInfo.Index>(0)
                val _infoEnabledProximityFilters = TableInfo("enabled_proximity_filters", _columnsEnabledProximityFilters, _foreignKeysEnabledProximityFilters, _indicesEnabledProximityFilters)
                val _existingEnabledProximityFilters = TableInfo.read(db, "enabled_proximity_filters")
                // TableInfo equality covers columns and keys, so a changed column type,
                // nullability or primary key in the file fails this check.
                if (_infoEnabledProximityFilters != _existingEnabledProximityFilters) {
                    // This message, with the expected and found table shapes, is what Room reports
                    // when it rejects the file.
                    return RoomOpenHelper.ValidationResult(false, "enabled_proximity_filters(com.calberio.repository.aroundme.v2.database.EnabledProximityFilters).\n Expected:\n" + _infoEnabledProximityFilters + "\n Found:\n" + _existingEnabledProximityFilters)
                }
                val _columnsMapFilters = HashMap<String, TableInfo.Column>(7)
                _columnsMapFilters["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapFilters["category"] = TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                // type, mode and operator are declared with not-null false, matching the nullable
                // columns in createAllTables; the two places must agree.
                _columnsMapFilters["type"] = TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapFilters["mode"] = TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapFilters["operator"] = TableInfo.Column("operator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapFilters["displayable"] = TableInfo.Column("displayable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapFilters["enabled"] = TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysMapFilters = HashSet<TableInfo.ForeignKey>(0)
                val _indicesMapFilters = HashSet<TableInfo.Index>(1)
                // Index arguments are the name, the unique flag, the columns and their sort
                // orders.
                _indicesMapFilters.add(TableInfo.Index("index_map_filters_id", true, listOf("id"), listOf("ASC")))
                val _infoMapFilters = TableInfo("map_filters", _columnsMapFilters, _foreignKeysMapFilters, _indicesMapFilters)
                val _existingMapFilters = TableInfo.read(db, "map_filters")
                if (_infoMapFilters != _existingMapFilters) {
                    return RoomOpenHelper.ValidationResult(false, "map_filters(com.calberio.repository.aroundme.v2.database.DbMapFilters).\n Expected:\n" + _infoMapFilters + "\n Found:\n" + _existingMapFilters)
                }
                val _columnsOperatorLayers = HashMap<String, TableInfo.Column>(2)
                _columnsOperatorLayers["operatorId"] = TableInfo.Column("operatorId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsOperatorLayers["enabled"] = TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysOperatorLayers = HashSet<TableInfo.ForeignKey>(0)
                val _indicesOperatorLayers = HashSet<TableInfo.Index>(0)
                val _infoOperatorLayers = TableInfo("operator_layers", _columnsOperatorLayers, _foreignKeysOperatorLayers, _indicesOperatorLayers)
                val _existingOperatorLayers = TableInfo.read(db, "operator_layers")
                if (_infoOperatorLayers != _existingOperatorLayers) {
                    return RoomOpenHelper.ValidationResult(false, "operator_layers(com.calberio.repository.aroundme.v2.database.DbOperatorLayers).\n Expected:\n" + _infoOperatorLayers + "\n Found:\n" + _existingOperatorLayers)
                }
                val _columnsMapCategory = HashMap<String, TableInfo.Column>(3)
                _columnsMapCategory["layer"] = TableInfo.Column("layer", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapCategory["enabled"] = TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapCategory["category"] = TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysMapCategory = HashSet<TableInfo.ForeignKey>(0)
                val _indicesMapCategory = HashSet<TableInfo.Index>(1)
                _indicesMapCategory.add(TableInfo.Index("index_map_category_layer", true, listOf("layer"), listOf("ASC")))
                val _infoMapCategory = TableInfo("map_category", _columnsMapCategory, _foreignKeysMapCategory, _indicesMapCategory)
                val _existingMapCategory = TableInfo.read(db, "map_category")
                if (_infoMapCategory != _existingMapCategory) {
                    return RoomOpenHelper.ValidationResult(false, "map_category(com.calberio.repository.aroundme.v2.database.DbMapLayers).\n Expected:\n" + _infoMapCategory + "\n Found:\n" + _existingMapCategory)
                }
                val _columnsMapStyles = HashMap<String, TableInfo.Column>(3)
                _columnsMapStyles["style"] = TableInfo.Column("style", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapStyles["enabled"] = TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsMapStyles["category"] = TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysMapStyles = HashSet<TableInfo.ForeignKey>(0)
                val _indicesMapStyles = HashSet<TableInfo.Index>(1)
                _indicesMapStyles.add(TableInfo.Index("index_map_styles_style", true, listOf("style"), listOf("ASC")))
                val _infoMapStyles = TableInfo("map_styles", _columnsMapStyles, _foreignKeysMapStyles, _indicesMapStyles)
                val _existingMapStyles = TableInfo.read(db, "map_styles")
                if (_infoMapStyles != _existingMapStyles) {
                    return RoomOpenHelper.ValidationResult(false, "map_styles(com.calberio.repository.aroundme.v2.database.DbMapStyles).\n Expected:\n" + _infoMapStyles + "\n Found:\n" + _existingMapStyles)
                }
                // All five tables matched, so Room accepts the file.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "63d510cbe8cef8ba7323a2c704fc6767", "7676cf407c2a3237ab8fec8ebc015d36")
        // Builds the SQLite configuration from Room's, with the name from config and the open
        // callback that runs the delegate above; a null name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory from config decides the SQLite implementation, and this class only supplies
        // the configuration.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Lists every table whose writes notify observers. There are no FTS shadow tables or views, so
     * both maps stay empty, and a table left off this list would never trigger an observer
     * refresh.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "enabled_proximity_filters", "map_filters", "operator_layers", "map_category", "map_styles")
    }

    /**
     * Deletes all rows but keeps the tables, and assertNotMainThread refuses to run this on the
     * main thread.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // All five deletes share one transaction, so if one fails, none of them is kept.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `enabled_proximity_filters`")
            _db.execSQL("DELETE FROM `map_filters`")
            _db.execSQL("DELETE FROM `operator_layers`")
            _db.execSQL("DELETE FROM `map_category`")
            _db.execSQL("DELETE FROM `map_styles`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // After the transaction ends, a full WAL checkpoint writes the deletes into the main
            // file before VACUUM runs.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open, for example when clearAllTables is called from inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO to the converter classes it needs, as EnabledProximityDao_Impl reports them;
     * this database exposes only that one DAO.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[EnabledProximityDao::class.java] = EnabledProximityDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    /**
     * There are no auto-migrations, so version changes rely only on migrations given to the
     * builder, if any.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun enabledProximityDao(): EnabledProximityDao = _enabledProximityDao.value
}
