/*
 * Builds the SQLite side of the favourites database for Room. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops, opens and validates the four tables at version 8,
 * then hands that callback to the configured open-helper factory. The DAOs are created lazily
 * against this instance and share its open database, transactions and invalidation tracker; the
 * tracker re-runs observing queries when one of the four tables changes. clearAllTables empties
 * every table in one transaction. The table SQL here, the checks in onValidateSchema and TABLES in
 * FavoritesDatabase describe one schema.
 */
package com.`is`.android.favorites.repository.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.`is`.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteBikeSharingStationDao_Impl
import com.`is`.android.favorites.repository.local.db.dao.FavoriteLineDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteLineDao_Impl
import com.`is`.android.favorites.repository.local.db.dao.FavoritePlaceDao
import com.`is`.android.favorites.repository.local.db.dao.FavoritePlaceDao_Impl
import com.`is`.android.favorites.repository.local.db.dao.FavoriteScheduleDao
import com.`is`.android.favorites.repository.local.db.dao.FavoriteScheduleDao_Impl

/**
 * Room database implementation, written by hand in the shape Room 2.6.1's code generator gives it
 * (the annotation processor does not run in this build). Tables, columns and keys follow the
 * entities of FavoritesDatabase; keep both in step.
 */
class FavoritesDatabase_Impl : FavoritesDatabase() {
    /**
     * Each DAO is built on first use and then reused; Kotlin's lazy is synchronized by default, so
     * concurrent first calls still share one instance.
     */
    private val _favoritePlaceDao: Lazy<FavoritePlaceDao> = lazy { FavoritePlaceDao_Impl(this) }
    private val _favoriteLineDao: Lazy<FavoriteLineDao> = lazy { FavoriteLineDao_Impl(this) }
    private val _favoriteScheduleDao: Lazy<FavoriteScheduleDao> = lazy { FavoriteScheduleDao_Impl(this) }
    private val _favoriteBikeSharingStationDao: Lazy<FavoriteBikeSharingStationDao> = lazy { FavoriteBikeSharingStationDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(8) sets the version RoomOpenHelper compares with the file's stored version: an
        // equal version opens directly, a lower one goes through migration, and an empty file goes
        // through createAllTables.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(8) {
            // Runs only for a new file, and the result is validated straight after. A NOT NULL
            // flag or primary key that differs from the TableInfo checks below would fail the open
            // at once.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoritePlace` (`id` TEXT NOT NULL, `favoriteId` TEXT, `localId` TEXT, `name` TEXT, `order` INTEGER NOT NULL, `data` TEXT, `type` TEXT, `canBeDeleted` INTEGER NOT NULL, `icon` TEXT, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `lines` (`favoriteId` TEXT NOT NULL, `localId` TEXT, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`favoriteType` TEXT, `favoriteId` TEXT NOT NULL, `localId` TEXT, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteBikeSharingStation` (`id` TEXT NOT NULL, `latLng` TEXT NOT NULL, `name` TEXT NOT NULL, `brandId` TEXT, `description` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // room_master_table keeps the identity string that RoomOpenHelper compares, on
                // every open, with the first string passed below. A mismatch stops the open, so
                // both copies must change together; INSERT OR REPLACE on a fixed id keeps a single
                // row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9288a495349cdf4798e440560a5c5c60')")
            }

            // Called when Room falls back to a destructive rebuild; callbacks registered with the
            // builder hear of it through onDestructiveMigration after the tables are gone.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `FavoritePlace`")
                db.execSQL("DROP TABLE IF EXISTS `lines`")
                db.execSQL("DROP TABLE IF EXISTS `schedules`")
                db.execSQL("DROP TABLE IF EXISTS `FavoriteBikeSharingStation`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            // Only forwards to builder callbacks; the tables already exist here, since
            // createAllTables runs first.
            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // mDatabase is set and the tracker prepared on this connection before builder
            // callbacks run, so a callback that queries or observes finds the database ready.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Removes any full-text sync triggers before migration steps run; with no FTS tables
            // in this schema, it finds none to drop.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Runs after creation and after migration. Each table's expected columns are compared
            // with what SQLite reports through TableInfo.read, and the first mismatch returns
            // false with both descriptions, which makes the open fail with that message.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Column arguments are name, type affinity, not-null flag and primary key position
                // (1 for the key, 0 otherwise); the map's initial size matches the column count.
                val _columnsFavoriteplace = HashMap<String, TableInfo.Column>(10)
                _columnsFavoriteplace["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["favoriteId"] = TableInfo.Column("favoriteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["localId"] = TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["name"] = TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["order"] = TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["data"] = TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["type"] = TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["canBeDeleted"] = TableInfo.Column("canBeDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["icon"] = TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoriteplace["last_modified"] = TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysFavoriteplace = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFavoriteplace = HashSet<TableInfo.Index>(0)
                val _infoFavoriteplace = TableInfo("FavoritePlace", _columnsFavoriteplace, _foreignKeysFavoriteplace, _indicesFavoriteplace)
                // TableInfo equality compares columns, foreign keys and indices; column order in
                // CREATE TABLE does not matter, only names, types, nullability and key positions.
                val _existingFavoriteplace = TableInfo.read(db, "FavoritePlace")
                if (_infoFavoriteplace != _existingFavoriteplace) {
                    return RoomOpenHelper.ValidationResult(false, "FavoritePlace(com.is.android.favorites.repository.local.db.entity.FavoritePlace).\n Expected:\n" + _infoFavoriteplace + "\n Found:\n" + _existingFavoriteplace)
                }
                val _columnsLines = HashMap<String, TableInfo.Column>(5)
                _columnsLines["favoriteId"] = TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLines["localId"] = TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLines["label"] = TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLines["order"] = TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsLines["data"] = TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysLines = HashSet<TableInfo.ForeignKey>(0)
                val _indicesLines = HashSet<TableInfo.Index>(0)
                val _infoLines = TableInfo("lines", _columnsLines, _foreignKeysLines, _indicesLines)
                val _existingLines = TableInfo.read(db, "lines")
                // For example, a lines table whose order column allowed NULL would differ in the
                // not-null flag and return false here.
                if (_infoLines != _existingLines) {
                    return RoomOpenHelper.ValidationResult(false, "lines(com.is.android.favorites.repository.local.db.entity.FavoriteLine).\n Expected:\n" + _infoLines + "\n Found:\n" + _existingLines)
                }
                val _columnsSchedules = HashMap<String, TableInfo.Column>(6)
                _columnsSchedules["favoriteType"] = TableInfo.Column("favoriteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSchedules["favoriteId"] = TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSchedules["localId"] = TableInfo.Column("localId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSchedules["label"] = TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSchedules["order"] = TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsSchedules["data"] = TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysSchedules = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSchedules = HashSet<TableInfo.Index>(0)
                val _infoSchedules = TableInfo("schedules", _columnsSchedules, _foreignKeysSchedules, _indicesSchedules)
                val _existingSchedules = TableInfo.read(db, "schedules")
                if (_infoSchedules != _existingSchedules) {
                    return RoomOpenHelper.ValidationResult(false, "schedules(com.is.android.favorites.repository.local.db.entity.FavoriteSchedule).\n Expected:\n" + _infoSchedules + "\n Found:\n" + _existingSchedules)
                }
                // latLng and name are NOT NULL here, matching the DAO's row reader, which reads
                // them without a null check.
                val _columnsFavoritebikesharingstation = HashMap<String, TableInfo.Column>(6)
                _columnsFavoritebikesharingstation["id"] = TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoritebikesharingstation["latLng"] = TableInfo.Column("latLng", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoritebikesharingstation["name"] = TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoritebikesharingstation["brandId"] = TableInfo.Column("brandId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoritebikesharingstation["description"] = TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                _columnsFavoritebikesharingstation["order"] = TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val _foreignKeysFavoritebikesharingstation = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFavoritebikesharingstation = HashSet<TableInfo.Index>(0)
                val _infoFavoritebikesharingstation = TableInfo("FavoriteBikeSharingStation", _columnsFavoritebikesharingstation, _foreignKeysFavoritebikesharingstation, _indicesFavoritebikesharingstation)
                val _existingFavoritebikesharingstation = TableInfo.read(db, "FavoriteBikeSharingStation")
                if (_infoFavoritebikesharingstation != _existingFavoritebikesharingstation) {
                    return RoomOpenHelper.ValidationResult(false, "FavoriteBikeSharingStation(com.is.android.favorites.repository.local.db.entity.BikeSharingStationEntity).\n Expected:\n" + _infoFavoritebikesharingstation + "\n Found:\n" + _existingFavoritebikesharingstation)
                }
                // Reached only when all four tables match.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "9288a495349cdf4798e440560a5c5c60", "06c5c5a065044e8974fdc943594a8829")
        // The file name comes from the configuration; a null name gives an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * The tracker watches the four tables by name, and a DAO Flow observing
     * FavoriteBikeSharingStation re-queries only because that name is listed here. No views or FTS
     * shadow tables exist, hence the empty maps.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoritePlace", "lines", "schedules", "FavoriteBikeSharingStation")
    }

    /**
     * assertNotMainThread throws on the main thread unless the builder allowed main-thread
     * queries.
     */
    override fun clearAllTables() {
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            // The four DELETEs share one transaction, so either every table is emptied or, if one
            // fails, none is.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `FavoritePlace`")
            _db.execSQL("DELETE FROM `lines`")
            _db.execSQL("DELETE FROM `schedules`")
            _db.execSQL("DELETE FROM `FavoriteBikeSharingStation`")
            super.setTransactionSuccessful()
        } finally {
            // Once the transaction closes, a full WAL checkpoint writes pending pages to the main
            // file and VACUUM then shrinks it. VACUUM cannot run inside a transaction, so it is
            // skipped while an outer transaction is still open on this connection.
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO to the converter classes its implementation needs, which Room checks against
     * the converters given to the builder. The bike station DAO lists none, since it calls
     * LatLngTypeConverter directly.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap[FavoritePlaceDao::class.java] = FavoritePlaceDao_Impl.getRequiredConverters()
        _typeConvertersMap[FavoriteLineDao::class.java] = FavoriteLineDao_Impl.getRequiredConverters()
        _typeConvertersMap[FavoriteScheduleDao::class.java] = FavoriteScheduleDao_Impl.getRequiredConverters()
        _typeConvertersMap[FavoriteBikeSharingStationDao::class.java] = FavoriteBikeSharingStationDao_Impl.getRequiredConverters()
        return _typeConvertersMap
    }

    /**
     * No auto-migrations are declared, so any upgrade path comes from the Migration objects given
     * to the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Each accessor returns the one lazily made instance, never a new DAO per call.
     */
    override fun favoritePlaceDao(): FavoritePlaceDao = _favoritePlaceDao.value

    override fun favoriteLineDao(): FavoriteLineDao = _favoriteLineDao.value

    override fun favoriteScheduleDao(): FavoriteScheduleDao = _favoriteScheduleDao.value

    override fun favoriteBikeSharingStationDao(): FavoriteBikeSharingStationDao = _favoriteBikeSharingStationDao.value
}
